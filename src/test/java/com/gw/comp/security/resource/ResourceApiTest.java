/*
 * Exercises resource registration and owner grants against a real database through the two public
 * APIs, with the resource DAO spied so its update calls can be checked. Every test starts from
 * empty tables, registers a, b and c, then clears the recorded DAO calls. Helpers build an item
 * whose name, group and description derive from its code, and flatten results into strings so
 * assertions compare plain text.
 */
package com.gw.comp.security.resource;

import static org.assertj.core.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.gw.base.data.model.support.GwTypeModelKid;
import com.gw.comp.security.resource.api.GwSecurityResourceApi;
import com.gw.comp.security.resource.api.GwSecurityResourceItem;
import com.gw.comp.security.resource.api.GwSecurityResourceOwnerApi;
import com.gw.comp.security.resource.dao.pub.PubResourceDao;
import com.gw.comp.security.resource.servface.PubResourceOwnerService;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.test.context.jdbc.Sql;

/**
 * The delete statements run before each test, so no rows carry over from one test to the next.
 */
@SpringBootTest
@Sql(statements = { "delete from pub_resource", "delete from pub_resource_owner" })
class ResourceApiTest {

	@Autowired
	private GwSecurityResourceApi resourceApi;
	@Autowired
	private GwSecurityResourceOwnerApi ownerApi;
	@Autowired
	private PubResourceOwnerService pubResourceOwnerService;
	// A spy keeps the real DAO working against the database while Mockito records each call to it.
	@SpyBean
	private PubResourceDao pubResourceDao;

	// Both keys share the type "user" and differ only by id.
	private final GwTypeModelKid<Integer> user7 = new GwTypeModelKid<>("user", 7);
	private final GwTypeModelKid<Integer> user8 = new GwTypeModelKid<>("user", 8);

	@BeforeEach
	void registerThree() {
		resourceApi.regResourceItem(List.of(item("a"), item("b"), item("c")));
		// Without this, the three setup registrations would count against later verify checks.
		clearInvocations(pubResourceDao);
	}

	private static GwSecurityResourceItem item(String code) {
		GwSecurityResourceItem item = new GwSecurityResourceItem();
		item.setCode(code);
		item.setName(code + " name");
		item.setGroup(code + " group");
		item.setDesc(code + " desc");
		return item;
	}

	// Joins the four fields with "|", e.g. "a|a name|a group|a desc".
	private static List<String> fields(List<GwSecurityResourceItem> items) {
		return items.stream().map(i -> i.permissionId() + "|" + i.permissionName() + "|" + i.groupName() + "|" + i.describe()).collect(Collectors.toList());
	}

	// Sorted so assertions do not depend on the order the API returns rows in.
	private static List<String> codes(List<GwSecurityResourceItem> items) {
		return items.stream().map(GwSecurityResourceItem::permissionId).sorted().collect(Collectors.toList());
	}

	@Test
	void registerWritesOnlyDifferingFields() {
		// Registering an item identical to the stored one must not trigger any update.
		resourceApi.regResourceItem(List.of(item("a")));
		verify(pubResourceDao, never()).gwUpdateByPKSelective(any());
		GwSecurityResourceItem renamed = item("a");
		renamed.setName("A2");
		renamed.setDesc(null);
		resourceApi.regResourceItem(List.of(renamed));
		// The update sent carries the changed name and a null group, because the group did not
		// differ, and the null description is not written either.
		verify(pubResourceDao).gwUpdateByPKSelective(argThat(po -> "A2".equals(po.getResourceName()) && po.getGroupName() == null));
		assertThat(fields(resourceApi.getResourceItems(Set.of("a")))).containsExactly("a|A2|a group|a desc");
	}

	@Test
	void failedRegistrationRollsBackTheCall() {
		// item(null) has a null code, so the call throws; d being absent afterwards shows the
		// earlier insert in the same call was rolled back too.
		assertThatThrownBy(() -> resourceApi.regResourceItem(List.of(item("d"), item(null))));
		assertThat(resourceApi.getResourceItems(Set.of("d"))).isEmpty();
	}

	@Test
	void loadsGivenIdsOrAllForNullOrEmpty() {
		assertThat(fields(resourceApi.getResourceItems(Set.of("c")))).containsExactly("c|c name|c group|c desc");
		// Both null and an empty set are expected to return every registered resource.
		assertThat(codes(resourceApi.getResourceItems(null))).containsExactly("a", "b", "c");
		assertThat(codes(resourceApi.getResourceItems(Set.of()))).containsExactly("a", "b", "c");
	}

	@Test
	void grantsItemsAndReadsOneOwnersOnly() {
		// Item a is given twice yet is expected to appear once.
		ownerApi.addOwnerResource(user7, List.of(item("a"), item("b"), item("a")), null);
		ownerApi.addOwnerResource(new GwTypeModelKid<>("role", 8), List.of(item("c")), null);
		assertThat(codes(ownerApi.getOwnerResourceItems(user7))).containsExactly("a", "b");
		// The grant to role 8 must not show up under user 8, since the owner type differs.
		assertThat(ownerApi.getOwnerResourceItems(user8)).isEmpty();
	}

	@Test
	void revokesByIdsAndByItems() {
		ownerApi.addOwnerResource(user7, new String[] { "a", "b", "c" }, null);
		ownerApi.addOwnerResource(user8, new String[] { "a" }, null);
		ownerApi.removeOwnerResource(user7, new String[] { "a", "b" });
		assertThat(codes(ownerApi.getOwnerResourceItems(user7))).containsExactly("c");
		// Revoking by items: b is already gone, and c is the only one left to remove.
		ownerApi.removeOwnerResource(user7, List.of(item("b"), item("c")));
		assertThat(ownerApi.getOwnerResourceItems(user7)).isEmpty();
		assertThat(codes(ownerApi.getOwnerResourceItems(user8))).containsExactly("a");
		// Revocations touch only grants, so all three registered resources remain.
		assertThat(resourceApi.getResourceItems(null)).hasSize(3);
	}

	@Test
	void readsUnionOfOwnersItems() {
		ownerApi.addOwnerResource(user7, new String[] { "a", "b" }, null);
		ownerApi.addOwnerResource(user8, new String[] { "b" }, null);
		assertThat(codes(ownerApi.getOwnersResourceItems(List.of(user7, user8)))).containsExactly("a", "b");
	}

	@Test
	void grantsIdsAndListsRowsOfOwnerIdsOfOneType() {
		ownerApi.addOwnerResource(user7, new String[] { "a" }, null);
		ownerApi.addOwnerResource(user8, new String[] { "b" }, null);
		ownerApi.addOwnerResource(new GwTypeModelKid<>("role", 7), new String[] { "c" }, null);
		// The role 7 grant is left out; owner ids are matched as strings, so user 7 is asked for
		// as "7".
		assertThat(pubResourceOwnerService.getListByOwners(List.of("7", "8"), "user")).extracting(po -> po.getOwnerId() + po.getResourceId())
				.containsExactlyInAnyOrder("7a", "8b");
	}
}
