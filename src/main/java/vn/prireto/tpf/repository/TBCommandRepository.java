package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBCommand;

/**
 * Spring Data SQL repository for the TBCommand entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBCommandRepository extends JpaRepository<TBCommand, Long>, JpaSpecificationExecutor<TBCommand> {}
