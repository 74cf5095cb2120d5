/*
 * Holds one pub_resource row whose key is fixed at construction while name, group and description
 * stay settable; getters expose all four fields for named-parameter binding.
 */
package com.gw.comp.security.resource.model.pub.entity;

/** Row of pub_resource. */
public class PubResourcePo {

	/**
	 * Set only in the constructor, so a built row's key cannot change afterwards.
	 */
	private final String resourceId;
	private String resourceName;
	private String groupName;
	private String descp;

	public PubResourcePo(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getDescp() {
		return descp;
	}

	public void setDescp(String descp) {
		this.descp = descp;
	}
}
