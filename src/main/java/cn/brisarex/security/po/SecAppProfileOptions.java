/*
 * Concrete option type that the base equals checks for; it adds only pass-through constructors.
 */
package cn.brisarex.security.po;

import java.io.Serializable;

/**
 * &nbsp;应用系统配置参数表
 */

public class SecAppProfileOptions extends AbstractSecAppProfileOptions
		implements Serializable {

	public SecAppProfileOptions() {
	}

	public SecAppProfileOptions(Integer optionId) {
		super(optionId);
	}
}
