/*
 * Starts the application context, registers each command-line argument as a resource, grants all
 * of them to user 7 and prints that owner's resources. Arguments take the form code:name:group,
 * such as "r1:Read:docs", which yields code r1, name Read and group docs with no description.
 */
package com.gw.comp.security.resource;

import com.gw.base.data.model.support.GwTypeModelKid;
import com.gw.comp.security.resource.api.GwSecurityResourceApi;
import com.gw.comp.security.resource.api.GwSecurityResourceItem;
import com.gw.comp.security.resource.api.GwSecurityResourceOwnerApi;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;

/** Example: registers the resources given as code:name:group, grants them to user 7 and prints its items. */
@SpringBootApplication
public class ResourceExample {

	public static void main(String[] args) {
		ApplicationContext context = SpringApplication.run(ResourceExample.class, args);
		List<GwSecurityResourceItem> items = new ArrayList<>();
		for (String arg : args) {
			// An argument with fewer than two colons leaves part too short, and reading part[1] or
			// part[2] then throws.
			String[] part = arg.split(":");
			GwSecurityResourceItem item = new GwSecurityResourceItem();
			item.setCode(part[0]);
			item.setName(part[1]);
			item.setGroup(part[2]);
			items.add(item);
		}
		// Registration happens before the grant, and the grant before the read, all within the one
		// started context.
		context.getBean(GwSecurityResourceApi.class).regResourceItem(items);
		GwSecurityResourceOwnerApi ownerApi = context.getBean(GwSecurityResourceOwnerApi.class);
		GwTypeModelKid<Integer> owner = new GwTypeModelKid<>("user", 7);
		// The same items are granted as were registered, with null passed for the enum argument
		// just as the tests do.
		ownerApi.addOwnerResource(owner, items, null);
		for (GwSecurityResourceItem item : ownerApi.getOwnerResourceItems(owner)) {
			System.out.println(item.permissionId() + " " + item.permissionName() + " " + item.groupName());
		}
	}
}
