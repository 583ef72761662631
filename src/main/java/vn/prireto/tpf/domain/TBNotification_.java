/*
 * Static JPA metamodel for TBNotification, filled by the provider at startup so Criteria queries
 * can name its attributes with checked types. It holds no attribute typed as another entity:
 * sendTo, sendFrom, tbCropId, tbEntityId and externalId are all plain Long values.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBNotification.class)
public abstract class TBNotification_ {

	public static volatile SingularAttribute<TBNotification, Long> sendTo;
	public static volatile SingularAttribute<TBNotification, Long> tbCropId;
	public static volatile SingularAttribute<TBNotification, Long> tbEntityId;
	public static volatile SingularAttribute<TBNotification, Instant> sendDate;
	public static volatile SingularAttribute<TBNotification, Long> sendFrom;
	public static volatile SingularAttribute<TBNotification, String> subject;
	public static volatile SingularAttribute<TBNotification, String> channel;
	/**
	 * isRead and isTestMessage are typed Integer, so query predicates on them compare numbers
	 * rather than booleans.
	 */
	public static volatile SingularAttribute<TBNotification, Integer> isRead;
	public static volatile SingularAttribute<TBNotification, Long> externalId;
	public static volatile SingularAttribute<TBNotification, String> message;
	public static volatile SingularAttribute<TBNotification, String> type;
	public static volatile SingularAttribute<TBNotification, Integer> isTestMessage;
	public static volatile SingularAttribute<TBNotification, Instant> createdDate;
	public static volatile SingularAttribute<TBNotification, String> contents;
	public static volatile SingularAttribute<TBNotification, Long> id;
	/**
	 * status, type and channel are String attributes, matched as text.
	 */
	public static volatile SingularAttribute<TBNotification, String> status;
	public static volatile SingularAttribute<TBNotification, String> clickAction;

}
