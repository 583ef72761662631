/*
 * Describes a menu entry by id, name, slug name, an on/off status and a position index. Identity
 * rests on id alone through equals and hashCode; toString prints all five fields.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A menu entry (function group) and whether it is shown.
 */
public class MenuDTO implements Serializable {

    private Long id;
    private String name;
    private String slugName;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when never set; a caller that
     * unboxes it must check for null first.
     */
    private Boolean status;
    /**
     * Boxed Integer, null when unset; nothing here checks that indexes are unique or in sequence.
     */
    private Integer menuIndex;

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

    public String getSlugName() {
        return slugName;
    }

    public void setSlugName(String slugName) {
        this.slugName = slugName;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getMenuIndex() {
        return menuIndex;
    }

    public void setMenuIndex(Integer menuIndex) {
        this.menuIndex = menuIndex;
    }

    /**
     * Distinct entries are equal only with the same non-null id, so a change of slug or status
     * does not alter equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MenuDTO menuDTO = (MenuDTO) o;
        if (menuDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), menuDTO.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "MenuDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", slugName='" + getSlugName() + "'" +
            ", status=" + getStatus() +
            ", menuIndex=" + getMenuIndex() +
            "}";
    }
}
