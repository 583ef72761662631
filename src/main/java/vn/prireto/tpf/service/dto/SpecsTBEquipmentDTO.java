/*
 * Holds a title and a media string for one specification entry, with getters, setters and a string
 * form that quotes both; no equals is defined.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;

/**
 * A specification document of an equipment.
 */
public class SpecsTBEquipmentDTO implements Serializable {

    private String title;
    /**
     * Plain text; no format is checked here.
     */
    private String media;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    @Override
    public String toString() {
        return "SpecsTBEquipmentDTO{" +
            "title='" + getTitle() + "'" +
            ", media='" + getMedia() + "'" +
            "}";
    }
}
