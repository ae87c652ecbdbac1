/*
 * Concrete option entity with no behavior of its own; both constructors pass straight through to
 * the base.
 */
package cn.brisarex.security.po;

import java.io.Serializable;

/**
 * &nbsp;数据权限的选项表
 *
 */

public class SecObjectPrivilegeOptions extends
        AbstractSecObjectPrivilegeOptions implements Serializable {

    public SecObjectPrivilegeOptions() {
        super();
    }

    public SecObjectPrivilegeOptions(Integer objectPrivilegeId,
            String optionName, String optionValue) {
        super(objectPrivilegeId, optionName, optionValue);
    }

}
