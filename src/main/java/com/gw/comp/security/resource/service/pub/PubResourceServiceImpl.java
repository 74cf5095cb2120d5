/*
 * Spring service bound to PubResourceService that declares no methods of its own. Its class-level
 * transaction rule rolls back on any Exception for the public methods the bean exposes.
 */
package com.gw.comp.security.resource.service.pub;

import com.gw.base.log.GiLoger;
import com.gw.base.log.GwLoger;
import com.gw.comp.security.resource.dao.pub.PubResourceDao;
import com.gw.comp.security.resource.servface.PubResourceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = { Exception.class })
public class PubResourceServiceImpl implements PubResourceService {

	private static final GiLoger log = GwLoger.getLoger(PubResourceServiceImpl.class);
	@Autowired
	private PubResourceDao pubResourceDao;
	
}
