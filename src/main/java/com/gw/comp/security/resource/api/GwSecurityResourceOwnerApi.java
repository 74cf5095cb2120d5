/*
 * Declares how resources are granted to, revoked from and read for owners, each owner named by a
 * typed key that pairs a type with an id. Grants and revocations each come in two forms, one
 * taking resource ids and one taking items, and the tests pass null for the trailing enum
 * argument.
 */
package com.gw.comp.security.resource.api;

import com.gw.base.data.model.support.GwTypeModelKid;

import java.util.Collection;
import java.util.List;

/** Grants permission resources to owners and reads them back. */
public interface GwSecurityResourceOwnerApi {

	void addOwnerResource(GwTypeModelKid<?> typeModelKid, String[] list, GwResourceOwnerReverseEnum resourceOwnerReverseEnum);

	void addOwnerResource(GwTypeModelKid<?> typeModelKid, List<GwSecurityResourceItem> list, GwResourceOwnerReverseEnum resourceOwnerReverseEnum);

	void removeOwnerResource(GwTypeModelKid<?> typeModelKid, String[] list);

	void removeOwnerResource(GwTypeModelKid<?> typeModelKid, List<GwSecurityResourceItem> list);

	List<GwSecurityResourceItem> getOwnerResourceItems(GwTypeModelKid<?> typeModelKid);

	/**
	 * The tests expect one list holding each resource once, for example user 7 holding a and b and
	 * user 8 holding b together give a and b.
	 */
	List<GwSecurityResourceItem> getOwnersResourceItems(Collection<GwTypeModelKid<?>> typeModelKids);
}
