/*
 * Carries one pub_resource_owner row linking an owner id and type to a resource id; its implicit
 * no-argument constructor and setters let the row mapper fill it, and its getters feed parameter
 * binding.
 */
package com.gw.comp.security.resource.model.pub.entity;

/** Row of pub_resource_owner. */
public class PubResourceOwnerPo {

	private String ownerId;
	private String ownerType;
	private String resourceId;

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
}
