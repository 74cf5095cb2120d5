/*
 * Reads, inserts and deletes pub_resource_owner rows, where each row grants one resource to one
 * owner identified by an id plus a type. Query results map onto PubResourceOwnerPo by column name,
 * while writes bind its getters or an explicit parameter map. Deletion and the multi-owner read
 * both scope rows to a single owner type.
 */
package com.gw.comp.security.resource.dao.pub;

import com.gw.comp.security.resource.model.pub.entity.PubResourceOwnerPo;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

/** Table pub_resource_owner. */
@Repository
public class PubResourceOwnerDao {

	/**
	 * Matches snake_case columns such as owner_id to camelCase setters such as setOwnerId, which
	 * relies on the bean's default no-argument constructor.
	 */
	private static final RowMapper<PubResourceOwnerPo> MAPPER = new BeanPropertyRowMapper<>(PubResourceOwnerPo.class);

	@Autowired
	private NamedParameterJdbcTemplate jdbcTemplate;

	public int gwInsertSelective(PubResourceOwnerPo po) {
		// Binds all three fields, writing any null one as SQL null.
		return jdbcTemplate.update("insert into pub_resource_owner (owner_id, owner_type, resource_id) values (:ownerId, :ownerType, :resourceId)", new BeanPropertySqlParameterSource(po));
	}

	/** Rows matching the non-null fields of po. */
	public List<PubResourceOwnerPo> gwSearch(PubResourceOwnerPo po) {
		// The always-true start lets each filter add an " and ..." clause without tracking whether
		// it is the first; a po with every field null therefore returns the whole table.
		String sql = "select * from pub_resource_owner where 1 = 1";
		if (po.getOwnerId() != null) {
			sql += " and owner_id = :ownerId";
		}
		if (po.getOwnerType() != null) {
			sql += " and owner_type = :ownerType";
		}
		if (po.getResourceId() != null) {
			sql += " and resource_id = :resourceId";
		}
		return jdbcTemplate.query(sql, new BeanPropertySqlParameterSource(po), MAPPER);
	}

	public List<PubResourceOwnerPo> getListByOwners(List<String> ownerIds, String ownerType) {
		// The owner type must match exactly, so ids 7 and 8 under "user" leave out a row for id 7
		// under "role".
		return jdbcTemplate.query("select * from pub_resource_owner where owner_type = :ownerType and owner_id in (:ownerIds)",
				new MapSqlParameterSource("ownerType", ownerType).addValue("ownerIds", ownerIds), MAPPER);
	}

	public int gwDeleteByResourceIds(String ownerId, String ownerType, String[] resourceIds) {
		// Arrays.asList turns the array into a list the template can expand into the in clause;
		// only rows of that one owner are removed, and the count of deleted rows is returned.
		return jdbcTemplate.update("delete from pub_resource_owner where owner_id = :ownerId and owner_type = :ownerType and resource_id in (:resourceIds)",
				new MapSqlParameterSource("ownerId", ownerId).addValue("ownerType", ownerType).addValue("resourceIds", Arrays.asList(resourceIds)));
	}
}
