/*
 * Spring service that answers owner-to-resource row lookups by passing the owner ids and owner
 * type straight to PubResourceOwnerDao; it adds no filtering, ordering or transaction handling of
 * its own.
 */
package com.gw.comp.security.resource.service.pub;

import com.gw.base.log.GiLoger;
import com.gw.base.log.GwLoger;
import com.gw.comp.security.resource.dao.pub.PubResourceOwnerDao;
import com.gw.comp.security.resource.model.pub.entity.PubResourceOwnerPo;
import com.gw.comp.security.resource.servface.PubResourceOwnerService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 资源与拥有者定义
 * 
 */
@Service
public class PubResourceOwnerServiceImpl implements PubResourceOwnerService {

	private static final GiLoger loger = GwLoger.getLoger(PubResourceOwnerServiceImpl.class);

	@Resource
	private PubResourceOwnerDao pubResourceOwnerDao;

	/**
	 * Rows come back exactly as the DAO returns them, with no copying.
	 */
	@Override
	public List<PubResourceOwnerPo> getListByOwners(List<String> ownerIds, String ownerType) {
		return pubResourceOwnerDao.getListByOwners(ownerIds, ownerType);
	}
}
