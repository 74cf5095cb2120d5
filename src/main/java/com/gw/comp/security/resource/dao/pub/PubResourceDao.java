/*
 * Reads and writes pub_resource rows through named-parameter SQL, turning each result row into a
 * PubResourcePo with the shared row mapper; lookups by key, a full scan, an insert and a partial
 * update all run on one injected template.
 */
package com.gw.comp.security.resource.dao.pub;

import com.gw.comp.security.resource.model.pub.entity.PubResourcePo;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

/** Table pub_resource. */
@Repository
public class PubResourceDao {

	/**
	 * The key must go through the constructor because resourceId is final, so resource_id is read
	 * before the three settable columns.
	 */
	private static final RowMapper<PubResourcePo> MAPPER = (rs, rowNum) -> {
		PubResourcePo po = new PubResourcePo(rs.getString("resource_id"));
		po.setResourceName(rs.getString("resource_name"));
		po.setGroupName(rs.getString("group_name"));
		po.setDescp(rs.getString("descp"));
		return po;
	};

	@Autowired
	private NamedParameterJdbcTemplate jdbcTemplate;

	/** The row with that key, or null. */
	public PubResourcePo gwSearchByPK(String resourceId) {
		// Wraps the single key in a one-element set and reuses the set query; since resource_id is
		// the lookup key, at most the first row is taken.
		List<PubResourcePo> list = gwSearchByPK(Collections.singleton(resourceId));
		return list.isEmpty() ? null : list.get(0);
	}

	public List<PubResourcePo> gwSearchByPK(Set<String> resourceIds) {
		// The template expands the ids collection into one placeholder per element, so {"a","b"}
		// becomes in (?, ?).
		return jdbcTemplate.query("select * from pub_resource where resource_id in (:ids)", Collections.singletonMap("ids", resourceIds), MAPPER);
	}

	public List<PubResourcePo> gwSearchAll() {
		return jdbcTemplate.query("select * from pub_resource", MAPPER);
	}

	public int gwInsert(PubResourcePo po) {
		// Parameters bind by getter name, so :resourceId reads getResourceId() and a null field is
		// inserted as SQL null.
		return jdbcTemplate.update("insert into pub_resource (resource_id, resource_name, group_name, descp) values (:resourceId, :resourceName, :groupName, :descp)", new BeanPropertySqlParameterSource(po));
	}

	/** A null field keeps what is stored. */
	public int gwUpdateByPKSelective(PubResourcePo po) {
		// For example, resourceName "A2" with groupName and descp null changes only the name,
		// since coalesce falls back to the column for each null parameter.
		return jdbcTemplate.update("update pub_resource set resource_name = coalesce(:resourceName, resource_name), group_name = coalesce(:groupName, group_name), descp = coalesce(:descp, descp) where resource_id = :resourceId", new BeanPropertySqlParameterSource(po));
	}
}
