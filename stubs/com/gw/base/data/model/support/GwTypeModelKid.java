package com.gw.base.data.model.support;

/** Stand-in for the base framework's typed model key: a model's type and its id. */
public class GwTypeModelKid<ID> {

	private final String typeId;
	private final ID id;

	public GwTypeModelKid(String typeId, ID id) {
		this.typeId = typeId;
		this.id = id;
	}

	public GwModelType getGwModelType() {
		return () -> typeId;
	}

	public ID id() {
		return id;
	}

	public interface GwModelType {
		String gwTypeId();
	}
}
