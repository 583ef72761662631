/*
 * Spring Data JPA repository for functions, adding a query for all functions in one function
 * group.
 */
package vn.prireto.tpf.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBFunction;

/**
 * Spring Data SQL repository for the TBFunction entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBFunctionRepository extends JpaRepository<TBFunction, Long>, JpaSpecificationExecutor<TBFunction> {
    /**
     * Filters on the id of the linked function group and returns an empty list, not null, when the
     * group has none.
     */
    List<TBFunction> findTBFunctionsByTbFunctionGroupId(Long functionGroupId);
}
