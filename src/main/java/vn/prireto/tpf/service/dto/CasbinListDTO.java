/*
 * Wraps a list of Long ids; the setter keeps the given list itself and toString prints its
 * elements, or null when unset.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The ids of the Casbin rules to enable.
 */
public class CasbinListDTO implements Serializable {

    private List<Long> listId;

    public List<Long> getListId() {
        return listId;
    }

    public void setListId(List<Long> listId) {
        this.listId = listId;
    }

    @Override
    public String toString() {
        return "CasbinListDTO{" +
            "listId=" + getListId() +
            "}";
    }
}
