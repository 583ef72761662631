/*
 * Carries one permission record: a hasPermission value for a function id and a role id, with audit
 * dates and user ids, a name and a list of CasbinDTO entries. Every field is a plain property set
 * and read through accessors, and equals and hashCode depend on id alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;
import java.util.Objects;

/**
 * A DTO for the {@link vn.prireto.tpf.domain.TBPermission} entity.
 */
public class TBPermissionDTO implements Serializable {

	private Long id;

	/**
	 * Integer wrapper: null when unset, and any int can be stored because no range is checked
	 * here.
	 */
	private Integer hasPermission;

	private Instant createdDate;

	private Instant modifiedDate;

	private Instant deletedDate;

	/**
	 * Holds only the ids of the related function and role.
	 */
	private Long tbFunctionId;

	private Long tbRoleId;

	private Long createdById;

	private Long modifiedById;

	private Long deletedById;

	private String name;

	/**
	 * The setter stores the caller's list itself and the getter returns it, so both sides share
	 * one list; toString leaves this list and name out.
	 */
	private List<CasbinDTO> casbinDTOList;
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getHasPermission() {
		return hasPermission;
	}

	public void setHasPermission(Integer hasPermission) {
		this.hasPermission = hasPermission;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public Long getTbFunctionId() {
		return tbFunctionId;
	}

	public void setTbFunctionId(Long tBFunctionId) {
		this.tbFunctionId = tBFunctionId;
	}

	public Long getTbRoleId() {
		return tbRoleId;
	}

	public void setTbRoleId(Long tBRoleId) {
		this.tbRoleId = tBRoleId;
	}

	public Long getCreatedById() {
		return createdById;
	}

	public void setCreatedById(Long tBDetailUserId) {
		this.createdById = tBDetailUserId;
	}

	public Long getModifiedById() {
		return modifiedById;
	}

	public void setModifiedById(Long tBDetailUserId) {
		this.modifiedById = tBDetailUserId;
	}

	public Long getDeletedById() {
		return deletedById;
	}

	public void setDeletedById(Long tBDetailUserId) {
		this.deletedById = tBDetailUserId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CasbinDTO> getCasbinDTOList() {
		return casbinDTOList;
	}

	public void setCasbinDTOList(List<CasbinDTO> casbinDTOList) {
		this.casbinDTOList = casbinDTOList;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		TBPermissionDTO tBPermissionDTO = (TBPermissionDTO) o;
		// Null ids never match, so two DTOs without ids are unequal unless they are the same
		// reference, while any two with id 7 are equal whatever their other fields hold.
		if (tBPermissionDTO.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBPermissionDTO.getId());
	}

	@Override
	public int hashCode() {
		// Gives 0 when id is null, which agrees with equals, since only DTOs with equal non-null
		// ids are equal.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Dates are quoted and related ids print without the Id suffix, for example tbFunction=3.
		return "TBPermissionDTO{" + "id=" + getId() + ", hasPermission=" + getHasPermission() + ", createdDate='"
				+ getCreatedDate() + "', modifiedDate='" + getModifiedDate() + "', deletedDate='" + getDeletedDate()
				+ "', tbFunction=" + getTbFunctionId() + ", tbRole=" + getTbRoleId() + ", createdBy="
				+ getCreatedById() + ", modifiedBy=" + getModifiedById() + ", deletedBy=" + getDeletedById() + "}";
	}
}
