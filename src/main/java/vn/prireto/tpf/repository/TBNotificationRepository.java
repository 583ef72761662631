package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBNotification;

/**
 * Spring Data SQL repository for the TBNotification entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBNotificationRepository extends JpaRepository<TBNotification, Long>, JpaSpecificationExecutor<TBNotification> {}
