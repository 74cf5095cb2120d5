package com.gw.base.user.permission;

import java.util.Collection;
import java.util.Set;

/** Stand-in for the base framework's permission store: registers permission items and loads them by id. */
public interface GiPermissionPersistencer<T> {

	void regPermissions(Collection<? extends T> list);

	Collection<? extends T> loadPermissions(Set<String> permissionIds);
}
