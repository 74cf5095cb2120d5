/*
 * Links owners, each identified by a GwTypeModelKid, to security resources through rows in the
 * resource-owner table, and turns those links back into full resource items. Writes go to
 * PubResourceOwnerDao, one row per resource. Reads fetch an owner's rows, collect their resource
 * ids, then load the matching items through GwSecurityPermissionPersistencer. The String[]
 * overloads of add and remove pass their input on to the List or array form, so both forms share
 * one owner key.
 */
package com.gw.comp.security.resource.service.api;

import com.gw.base.data.model.support.GwTypeModelKid;
import com.gw.comp.security.resource.api.GwResourceOwnerReverseEnum;
import com.gw.comp.security.resource.api.GwSecurityResourceItem;
import com.gw.comp.security.resource.api.GwSecurityResourceOwnerApi;
import com.gw.comp.security.resource.dao.pub.PubResourceOwnerDao;
import com.gw.comp.security.resource.model.pub.entity.PubResourceOwnerPo;
import com.gw.comp.security.resource.service.pub.GwSecurityPermissionPersistencer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GwSecurityResourceOwnerApiImpl implements GwSecurityResourceOwnerApi {

	@Autowired
	private GwSecurityPermissionPersistencer gwSecurityPermissionPersistencer;
	@Autowired
	private PubResourceOwnerDao pubResourceOwnerDao;
	
	/**
	 * Each id is wrapped as an item with only its code set, because the list overload reads
	 * nothing from an item except permissionId().
	 */
	@Override
	public void addOwnerResource(
			GwTypeModelKid<?> typeModelKid, 
			String[] list,
			GwResourceOwnerReverseEnum resourceOwnerReverseEnum
			) {
		List<GwSecurityResourceItem> items=new ArrayList<>();
		for (String resourceId : list) {
			GwSecurityResourceItem item=new GwSecurityResourceItem();
			item.setCode(resourceId);
			items.add(item);
		}
		addOwnerResource(typeModelKid, items, resourceOwnerReverseEnum);
	}

	@Override
	public void addOwnerResource(
			GwTypeModelKid<?> typeModelKid, 
			List<GwSecurityResourceItem> list,
			GwResourceOwnerReverseEnum resourceOwnerReverseEnum
			) {
		// Owner rows are keyed by the model type id plus the id as text. removeOwnerResource and
		// getOwnerResourceItems build the key the same way, so all must change together.
		String ownerTypeString=typeModelKid.getGwModelType().gwTypeId();
		String ownerId=String.valueOf(typeModelKid.id());
		// One insert per item with no check for an existing row, so adding a resource the owner
		// already holds issues another insert.
		for (GwSecurityResourceItem gwSecurityResourceItem : list) {
			PubResourceOwnerPo po=new PubResourceOwnerPo();
			po.setOwnerId(ownerId);
			po.setOwnerType(ownerTypeString);
			po.setResourceId(gwSecurityResourceItem.permissionId());
			pubResourceOwnerDao.gwInsertSelective(po);
		}
	}

	@Override
	public void removeOwnerResource(
			GwTypeModelKid<?> typeModelKid, 
			String[] list) {
		String ownerTypeString=typeModelKid.getGwModelType().gwTypeId();
		String ownerId=String.valueOf(typeModelKid.id());
		// Scoped by the same owner id and type string that addOwnerResource writes, together with
		// the given resource ids.
		pubResourceOwnerDao.gwDeleteByResourceIds(ownerId, ownerTypeString, list);
	}

	@Override
	public void removeOwnerResource(
			GwTypeModelKid<?> typeModelKid, 
			List<GwSecurityResourceItem> list
			) {
		// Items are reduced to their permissionId() values, so removal matches the same id that
		// addOwnerResource stored as the resource id.
		removeOwnerResource(typeModelKid, list.stream().map(GwSecurityResourceItem::permissionId).toArray(String[]::new));
	}

	@Override
	public List<GwSecurityResourceItem> getOwnerResourceItems(
			GwTypeModelKid<?> typeModelKid 
			) {
		String ownerTypeString=typeModelKid.getGwModelType().gwTypeId();
		String ownerId=String.valueOf(typeModelKid.id());
		PubResourceOwnerPo search=new PubResourceOwnerPo();
		search.setOwnerId(ownerId);
		search.setOwnerType(ownerTypeString);
		List<PubResourceOwnerPo> items=pubResourceOwnerDao.gwSearch(search);
		// A HashSet collapses duplicate rows for one resource into a single id before loading.
		Set<String> ids=new HashSet<>();
		for (PubResourceOwnerPo item : items) {
			ids.add(item.getResourceId());
		}
		// An owner with no rows holds none; an empty set would make loadPermissions return all.
		if (ids.isEmpty()) {
			return new ArrayList<>();
		}
		Collection<? extends GwSecurityResourceItem> collection=gwSecurityPermissionPersistencer.loadPermissions(ids);
		List<GwSecurityResourceItem> res =new ArrayList<>();
		for (GwSecurityResourceItem gwSecurityResourceItem : collection) {
			res.add(gwSecurityResourceItem);
		}
		return res;
	}

	@Override
	public List<GwSecurityResourceItem> getOwnersResourceItems(
			Collection<GwTypeModelKid<?>> typeModelKids
			) {
		// LinkedHashMap keeps first-seen order, and putIfAbsent keeps the first item for each
		// permissionId. For example, if owner A yields r1, r2 and owner B yields r2, r3, the
		// result is r1, r2, r3, with r2 taken from A. An empty owner collection gives an empty
		// list.
		Map<String, GwSecurityResourceItem> res=new LinkedHashMap<>();
		for (GwTypeModelKid<?> typeModelKid : typeModelKids) {
			for (GwSecurityResourceItem gwSecurityResourceItem : getOwnerResourceItems(typeModelKid)) {
				res.putIfAbsent(gwSecurityResourceItem.permissionId(), gwSecurityResourceItem);
			}
		}
		return new ArrayList<>(res.values());
	}

}
