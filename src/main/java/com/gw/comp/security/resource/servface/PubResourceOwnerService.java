/*
 * Offers a lookup of grant rows for several owner ids that share one owner type.
 */
package com.gw.comp.security.resource.servface;

import com.gw.comp.security.resource.model.pub.entity.PubResourceOwnerPo;

import java.util.List;

/** 资源与拥有者定义 */
public interface PubResourceOwnerService {

	List<PubResourceOwnerPo> getListByOwners(List<String> ownerIds, String ownerType);
}
