/*
 * Carries a list of notifications together with four read and unread counters.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;

public class NotificationBellDTO implements Serializable {
    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    List<TBNotificationDTO> tBNotificationDTOS;
    /**
     * The Integer counters may be null. Nothing here derives them from the list or ties the page
     * counts to the totals.
     */
    Integer numberUnreadPage;
    Integer numberReadPage;
    Integer numberUnreadTotal;
    Integer numberReadTotal;

    /**
     * The accessor pair is spelled TBNotificationDTOs while the field is tBNotificationDTOS.
     * Bean-based tools see the property through the accessor names.
     */
    public List<TBNotificationDTO> getTBNotificationDTOs() {
        return tBNotificationDTOS;
    }

    public void setTBNotificationDTOs(List<TBNotificationDTO> tBNotificationDTOS) {
        this.tBNotificationDTOS = tBNotificationDTOS;
    }

    public Integer getNumberUnreadPage() {
        return numberUnreadPage;
    }

    public void setNumberUnreadPage(Integer numberUnreadPage) {
        this.numberUnreadPage = numberUnreadPage;
    }

    public Integer getNumberReadPage() {
        return numberReadPage;
    }

    public void setNumberReadPage(Integer numberReadPage) {
        this.numberReadPage = numberReadPage;
    }

    public Integer getNumberUnreadTotal() {
        return numberUnreadTotal;
    }

    public void setNumberUnreadTotal(Integer numberUnreadTotal) {
        this.numberUnreadTotal = numberUnreadTotal;
    }

    public Integer getNumberReadTotal() {
        return numberReadTotal;
    }

    public void setNumberReadTotal(Integer numberReadTotal) {
        this.numberReadTotal = numberReadTotal;
    }
}
