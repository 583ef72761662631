/*
 * Answers access questions about the logged-in user by combining the current user from UserService
 * with crop assignments read directly from the database. Three native SQL queries over the
 * assignment table turn a user id into assigned crop ids or entity ids, or a crop id into assigned
 * detail-user ids, converting the BigInteger results to Long. The permission checks fetch the
 * current user first, then compare customer ids or look the requested id up in one of those lists.
 */
package vn.prireto.tpf.service.util;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.repository.UserRepository;
import vn.prireto.tpf.repository.search.UserSearchRepository;
import vn.prireto.tpf.service.TBCropService;
import vn.prireto.tpf.service.TBEquipmentOfCustomerQueryService;
import vn.prireto.tpf.service.TBRoleService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBRoleDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.UserMapper;
import vn.prireto.tpf.web.rest.UserResource;

@Service
@Transactional(readOnly = true)
public class UserRoleUtil {

    private final Logger log = LoggerFactory.getLogger(UserResource.class);

    private final UserService userService;

    private final UserRepository userRepository;

    private final UserSearchRepository userSearchRepository;

    private final TBEquipmentOfCustomerQueryService tBEquipmentOfCustomerQueryService;

    private final UserMapper userMapper;

    private final TBCropService tBCropService;

    private final TBRoleService tbRoleService;

    private final EntityManager em;

    /**
     * UserService is injected as a lazy proxy, so the real bean is only resolved when a method
     * first calls it.
     */
    public UserRoleUtil(@Lazy UserService userService, UserRepository userRepository,
                        TBEquipmentOfCustomerQueryService tBEquipmentOfCustomerQueryService, UserSearchRepository userSearchRepository,
                        UserMapper userMapper, TBCropService tBCropService, TBRoleService tbRoleService, EntityManager em) {
        this.userService = userService;
        this.userRepository = userRepository;
        this.tBEquipmentOfCustomerQueryService = tBEquipmentOfCustomerQueryService;
        this.userSearchRepository = userSearchRepository;
        this.userMapper = userMapper;
        this.tBCropService = tBCropService;
        this.tbRoleService = tbRoleService;
        this.em = em;
    }

    /**
     * Returns each distinct crop id assigned to the user; the query has no ORDER BY, so the order
     * is unspecified, and an unassigned user gets an empty list.
     */
    public List<Long> getListCropIdAssignByCurrentUser(Long userId) {
        String query = "SELECT DISTINCT (ass.tb_crops_id) FROM tb_assignment as ass\n" +
            "where ass.tb_detail_users_id = :userId";
        Query envStandardQuery = em.createNativeQuery(query);
        envStandardQuery.setParameter("userId", userId);

        // The native query returns raw column values, and the loop treats each one as a BigInteger
        // before narrowing it to long.
        List<BigInteger> cropIds = envStandardQuery.getResultList();
        List<Long> finalResult = new ArrayList<>();
        for (BigInteger cropId : cropIds) {
            finalResult.add(cropId.longValue());
        }
        return finalResult;
    }

    /**
     * Joins to the detail-user table so only assignment rows whose user exists there contribute
     * ids; DISTINCT collapses a user assigned to the crop more than once.
     */
    public List<Long> getListUserIdByCropId(Long cropId) {
        String query = "SELECT DISTINCT (du.id) FROM tb_assignment as ass\n" +
            "join tb_detail_user as du\n" +
            "on du.id = ass.tb_detail_users_id\n" +
            "where ass.tb_crops_id = :cropId";
        Query usersOnCropQuery = em.createNativeQuery(query);
        usersOnCropQuery.setParameter("cropId", cropId);

        List<BigInteger> userIds = usersOnCropQuery.getResultList();
        List<Long> finalResult = new ArrayList<>();
        for (BigInteger userId : userIds) {
            finalResult.add(userId.longValue());
        }
        return finalResult;
    }


    /**
     * True only when the crop exists and its customer id equals the current user's; Objects.equals
     * also counts two null ids as a match. The get() call throws NoSuchElementException when no
     * current user is present.
     */
    public boolean currentUserBelongsToCropCustomer(Long cropId) {
        boolean check = false;
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Optional<TBCropDTO> tbCropDTO = tBCropService.findOne(cropId);
        if (tbCropDTO.isPresent() && Objects.equals(tbCropDTO.get().getTbCustomerId(), currentUser.getCustomerId())) {
            check = true;
        }
        return check;

    }

    /**
     * Users with no customer id pass for any crop. Otherwise a role with the all-crops flag may
     * reach every crop of the user's customer, while any other role reaches only the crops
     * assigned to the user; with crops 4 and 9 assigned, crop 5 returns false.
     */
    public boolean currentUserHasPermissionByCropId(Long cropId) {
        boolean check = true;
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Long currentUserId = currentUser.getId();
        if (currentUser.getCustomerId() != null) {
            TBRoleDTO currentUserRole = tbRoleService.findOne(currentUser.getRoleId()).get();
            List<Long> listCropId = tBCropService.getAllCropIdByCustomer(currentUser.getCustomerId());
            if (!currentUserRole.getIsAllCrop()) {
                listCropId = this.getListCropIdAssignByCurrentUser(currentUserId);
            }
            check = listCropId.contains(cropId);
        }
        return check;

    }

    /**
     * Roles listed by getListRoleAllCrop pass for any entity, and other users pass only for
     * entities that own one of their assigned crops. Unlike the crop check, the customer id is not
     * consulted.
     */
    public boolean currentUserHasPermissionByEntityId(Long entityId) {
        boolean check = true;
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Long currentUserId = currentUser.getId();

        if (!userService.getListRoleAllCrop().contains(currentUser.getRoleId())) {
            List<Long> listEntityId = this.getListEntityIdByCurrentUser(currentUserId);
            check = listEntityId.contains(entityId);
        }
        return check;

    }

    /**
     * Maps each assignment to the entity of its crop, so two assigned crops under the same entity
     * yield that entity id once.
     */
    public List<Long> getListEntityIdByCurrentUser(Long userId) {
        String query = "SELECT DISTINCT (tbc.tb_entity_id) FROM tb_assignment as ass\n" +
            " inner join tb_crop as tbc  on tbc.id = ass.tb_crops_id  where ass.tb_detail_users_id = :userId";
        Query envStandardQuery = em.createNativeQuery(query);
        envStandardQuery.setParameter("userId", userId);

        List<BigInteger> entityIds = envStandardQuery.getResultList();
        List<Long> finalResult = new ArrayList<>();
        for (BigInteger entityId : entityIds) {
            finalResult.add(entityId.longValue());
        }
        return finalResult;
    }
}
