/*
 * Holds one permission resource as four plain text fields with no checks or defaults, so any field
 * never set reads back as null; setters fill it and the read methods return each field as stored.
 */
package com.gw.comp.security.resource.api;

/** A permission resource: code, name, group and description. */
public class GwSecurityResourceItem {

	private String code;
	private String name;
	private String group;
	private String desc;

	public String permissionId() {
		return code;
	}

	public String permissionName() {
		return name;
	}

	public String groupName() {
		return group;
	}

	public String describe() {
		return desc;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
