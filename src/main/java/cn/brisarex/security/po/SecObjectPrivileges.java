/*
 * Concrete data privilege entity; all fields and accessors come from the base.
 */
package cn.brisarex.security.po;

import java.io.Serializable;

/**
 * &nbsp;数据权限
 */

public class SecObjectPrivileges extends AbstractSecObjectPrivileges implements
        Serializable {

    public SecObjectPrivileges() {
        super();
    }
}
