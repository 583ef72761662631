/*
 * Flattens a customer for transfer: contact fields, a slug, an area value, an activation flag held
 * as an Integer, an API key, audit dates and user ids. The address arrives as a tbAddressId plus
 * text, followed by id-and-name pairs for country, city, district and ward. No field is derived
 * from another inside the class, so keeping each id in step with its name falls to whoever fills
 * the DTO. Identity for equals and hashCode is the id alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBCustomer entity.
 */
public class TBCustomerDTO implements Serializable {

    private Long id;

    private String name;

    private String phone;

    private String email;

    private String slugName;

    private Double areaM2;

    /**
     * An Integer rather than a boolean, so it can be null or any int; the class puts no range on
     * it.
     */
    private Integer isActivated;

    private String apiKey;

    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    /**
     * Id of the address record. The address text and the location pairs below sit beside it as
     * separate values, each set on its own.
     */
    private Long tbAddressId;

    private String address;

    /**
     * Each location level comes as an id followed by its name; setting one of the pair does not
     * touch the other.
     */
    private Long countryId;

    private String country;

    private Long cityId;

    private String city;

    private Long districtId;

    private String district;

    private Long wardId;

    private String ward;

    /**
     * Refers to a dashboard type by id only.
     */
    private Long tbDashboardTypeId;

    private Long createdById;

    private Long modifiedById;

    private Long deletedById;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSlugName() {
        return slugName;
    }

    public void setSlugName(String slugName) {
        this.slugName = slugName;
    }

    public Double getAreaM2() {
        return areaM2;
    }

    public void setAreaM2(Double areaM2) {
        this.areaM2 = areaM2;
    }

    public Integer getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(Integer isActivated) {
        this.isActivated = isActivated;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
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

    public Long getTbAddressId() {
        return tbAddressId;
    }

    public void setTbAddressId(Long tbAddressId) {
        this.tbAddressId = tbAddressId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public Long getWardId() {
        return wardId;
    }

    public void setWardId(Long wardId) {
        this.wardId = wardId;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public Long getTbDashboardTypeId() {
        return tbDashboardTypeId;
    }

    public void setTbDashboardTypeId(Long tbDashboardTypeId) {
        this.tbDashboardTypeId = tbDashboardTypeId;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    public Long getModifiedById() {
        return modifiedById;
    }

    public void setModifiedById(Long modifiedById) {
        this.modifiedById = modifiedById;
    }

    public Long getDeletedById() {
        return deletedById;
    }

    public void setDeletedById(Long deletedById) {
        this.deletedById = deletedById;
    }

    /**
     * Equal only for the same class with matching non-null ids. A customer edited in place still
     * equals a stored copy with the same id, while an unsaved one equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBCustomerDTO tBCustomerDTO = (TBCustomerDTO) o;
        if (tBCustomerDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBCustomerDTO.getId());
    }

    /**
     * Objects.hashCode of the id, 0 for null. Editing other fields never changes the hash, but
     * setting the id after the object is in a HashSet does, and the set then no longer finds it.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Prints every field, including the API key, the contact data and all address pairs; null
     * fields are shown as the text null.
     */
    @Override
    public String toString() {
        return "TBCustomerDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", phone='" + getPhone() + "'" +
            ", email='" + getEmail() + "'" +
            ", slugName='" + getSlugName() + "'" +
            ", areaM2=" + getAreaM2() +
            ", isActivated=" + getIsActivated() +
            ", apiKey='" + getApiKey() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", tbAddressId=" + getTbAddressId() +
            ", address='" + getAddress() + "'" +
            ", countryId=" + getCountryId() +
            ", country='" + getCountry() + "'" +
            ", cityId=" + getCityId() +
            ", city='" + getCity() + "'" +
            ", districtId=" + getDistrictId() +
            ", district='" + getDistrict() + "'" +
            ", wardId=" + getWardId() +
            ", ward='" + getWard() + "'" +
            ", tbDashboardTypeId=" + getTbDashboardTypeId() +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
