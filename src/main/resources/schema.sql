create table if not exists pub_resource (
	resource_id varchar(64) primary key,
	resource_name varchar(255),
	group_name varchar(255),
	descp varchar(500)
);

create table if not exists pub_resource_owner (
	owner_id varchar(64),
	owner_type varchar(64),
	resource_id varchar(64)
);
