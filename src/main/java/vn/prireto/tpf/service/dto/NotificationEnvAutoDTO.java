/*
 * Ties one entity id to a list of activity ids; the setter keeps the given list itself and
 * toString prints the ids as a bracketed list, or null when unset.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The activities of a net house whose environment values exceed their limits.
 */
public class NotificationEnvAutoDTO implements Serializable {

    private Long tbEntityId;
    /**
     * May be null or empty; nothing here checks either case.
     */
    private List<Long> activityIds;

    public Long getTbEntityId() {
        return tbEntityId;
    }

    public void setTbEntityId(Long tbEntityId) {
        this.tbEntityId = tbEntityId;
    }

    public List<Long> getActivityIds() {
        return activityIds;
    }

    public void setActivityIds(List<Long> activityIds) {
        this.activityIds = activityIds;
    }

    @Override
    public String toString() {
        return "NotificationEnvAutoDTO{" +
            "tbEntityId=" + getTbEntityId() +
            ", activityIds=" + getActivityIds() +
            "}";
    }
}
