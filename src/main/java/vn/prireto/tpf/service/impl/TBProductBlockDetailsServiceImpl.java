/*
 * Manages product blocks (stock lots) by keeping each block in the database and a search index,
 * and rebuilds quantities and per-crop reports from the block's stock moves. Every save goes to
 * the repository first and then to the search index. createProductBlockUpdate is the main entry
 * point. An import creates a new block, a harvest activity and an import move. An export records a
 * move against an existing block and then recomputes that block's quantity. Both paths end by
 * writing a new report row that totals net stock by product level for the whole crop.
 */
package vn.prireto.tpf.service.impl;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.domain.TBProductBlockDetails;
import vn.prireto.tpf.domain.TBProductStockUpdate;
import vn.prireto.tpf.repository.TBCropRepository;
import vn.prireto.tpf.repository.TBProductBlockDetailsRepository;
import vn.prireto.tpf.repository.TBProductStockUpdateRepository;
import vn.prireto.tpf.repository.search.TBProductBlockDetailsSearchRepository;
import vn.prireto.tpf.service.TBActivityService;
import vn.prireto.tpf.service.TBProductBlockDetailsReportService;
import vn.prireto.tpf.service.TBProductBlockDetailsService;
import vn.prireto.tpf.service.TBProductStockUpdateService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.ProductBlockUpdateDTO;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsDTO;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsReportDTO;
import vn.prireto.tpf.service.dto.TBProductStockUpdateDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBProductBlockDetailsMapper;
import vn.prireto.tpf.service.util.RandomUtil;

/**
 * Service Implementation for managing {@link TBProductBlockDetails}.
 */
@Service
@Transactional
public class TBProductBlockDetailsServiceImpl implements TBProductBlockDetailsService {
    /**
     * Length of the random code drawn for each new block in the import branch of
     * createProductBlockUpdate.
     */
    private final int codeLength = 8;

    private final Logger log = LoggerFactory.getLogger(TBProductBlockDetailsServiceImpl.class);

    private final TBProductBlockDetailsRepository tBProductBlockDetailsRepository;

    /**
     * Persists the crop-level snapshot rows built in createProductBlockDetailReport.
     */
    private final TBProductBlockDetailsReportService tbProductBlockDetailsReportService;

    private final TBProductBlockDetailsMapper tBProductBlockDetailsMapper;

    /**
     * Search index for blocks, kept in step with the database by save and delete.
     */
    private final TBProductBlockDetailsSearchRepository tBProductBlockDetailsSearchRepository;

    private final TBProductStockUpdateService tbProductStockUpdateService;

    private final UserService userService;

    private final TBActivityService tbActivityService;

    /**
     * Source of the stock moves that every quantity and report total is summed from. It is also
     * used to purge a block's moves on delete.
     */
    private final TBProductStockUpdateRepository tbProductStockUpdateRepository;

    /**
     * Read only to copy a crop's code onto each report row.
     */
    private final TBCropRepository tbCropRepository;


    /**
     * Spring injects all nine collaborators through this constructor.
     */
    public TBProductBlockDetailsServiceImpl(TBProductBlockDetailsRepository tBProductBlockDetailsRepository, TBProductBlockDetailsReportService tbProductBlockDetailsReportService, TBProductBlockDetailsMapper tBProductBlockDetailsMapper, TBProductBlockDetailsSearchRepository tBProductBlockDetailsSearchRepository, TBProductStockUpdateService tbProductStockUpdateService, UserService userService, TBActivityService tbActivityService, TBProductStockUpdateRepository tbProductStockUpdateRepository, TBCropRepository tbCropRepository) {
        this.tBProductBlockDetailsRepository = tBProductBlockDetailsRepository;
        this.tbProductBlockDetailsReportService = tbProductBlockDetailsReportService;
        this.tBProductBlockDetailsMapper = tBProductBlockDetailsMapper;
        this.tBProductBlockDetailsSearchRepository = tBProductBlockDetailsSearchRepository;
        this.tbProductStockUpdateService = tbProductStockUpdateService;
        this.userService = userService;
        this.tbActivityService = tbActivityService;
        this.tbProductStockUpdateRepository = tbProductStockUpdateRepository;
        this.tbCropRepository = tbCropRepository;
    }

    /**
     * Save a tBProductBlockDetails.
     *
     * @param tBProductBlockDetailsDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBProductBlockDetailsDTO save(TBProductBlockDetailsDTO tBProductBlockDetailsDTO) {
        // The DTO is mapped to an entity and saved. The result is built from the returned entity,
        // so a generated id on a new block appears in the DTO. Other methods rely on that id to
        // link moves and reports.
        log.debug("Request to save TBProductBlockDetails : {}", tBProductBlockDetailsDTO);
        TBProductBlockDetails tBProductBlockDetails = tBProductBlockDetailsMapper.toEntity(tBProductBlockDetailsDTO);
        tBProductBlockDetails = tBProductBlockDetailsRepository.save(tBProductBlockDetails);
        TBProductBlockDetailsDTO result = tBProductBlockDetailsMapper.toDto(tBProductBlockDetails);
        // Indexing happens after the database save, so the indexed entity already carries its id.
        tBProductBlockDetailsSearchRepository.save(tBProductBlockDetails);
        return result;
    }

    /**
     * Get all the tBProductBlockDetails.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBProductBlockDetailsDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBProductBlockDetails");
        // Reads from the database, not the search index. Each entity on the page is mapped to a
        // DTO.
        return tBProductBlockDetailsRepository.findAll(pageable)
            .map(tBProductBlockDetailsMapper::toDto);
    }


    /**
     * Get one tBProductBlockDetails by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBProductBlockDetailsDTO> findOne(Long id) {
        log.debug("Request to get TBProductBlockDetails : {}", id);
        // Returns an empty Optional when no block has this id.
        return tBProductBlockDetailsRepository.findById(id)
            .map(tBProductBlockDetailsMapper::toDto);
    }

    /**
     * Delete the tBProductBlockDetails by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBProductBlockDetails : {}", id);
        // The block's stock moves are deleted first, so none are left pointing at a block that no
        // longer exists.
        tbProductStockUpdateRepository.deleteByTbProductBlockDetailsId(id);
        tBProductBlockDetailsRepository.deleteById(id);
        // The index entry is removed after the database row. A lookup by a missing id here affects
        // only the index.
        tBProductBlockDetailsSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBProductBlockDetails corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBProductBlockDetailsDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBProductBlockDetails for query {}", query);
        // The raw query is handed to Elasticsearch as query-string syntax. Results come from the
        // index, not the database, and are mapped to DTOs.
        return tBProductBlockDetailsSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBProductBlockDetailsMapper::toDto);
    }

    /**
     * Recomputes a block's quantity from scratch as total imported minus total exported, saves it,
     * and then writes a fresh crop report. Callers must save their new move before calling, or it
     * is left out of the sum.
     */
    @Override
    public void updateQuantityForProductBlockDetail(Long id) {
        // Loads every move recorded against this block. If there are none, both sums are 0 and the
        // quantity becomes 0.
        List<TBProductStockUpdate> tbProductStockUpdates = tbProductStockUpdateRepository.findByTbProductBlockDetailsId(id);

        // Adds the quantities of import moves. distinct() drops moves that compare equal under the
        // entity's equals method.
        Double sum_action_0 = tbProductStockUpdates.stream()
            .filter(item -> item.getAction().intValue() == Constants.PRODUCT_STOCK_UPDATE_ACTION.IMPORT.getValue() && item.getTbProductBlockDetails() != null)
            .distinct()
            .mapToDouble(o -> o.getQuantity())
            .sum();

        // Same summation for export moves.
        Double sum_action_1 = tbProductStockUpdates.stream()
            .filter(item -> item.getAction().intValue() == Constants.PRODUCT_STOCK_UPDATE_ACTION.EXPORT.getValue() && item.getTbProductBlockDetails() != null)
            .distinct()
            .mapToDouble(o -> o.getQuantity())
            .sum();

        // Example: imports of 100 and 30 with one export of 45 give 130 − 45 = 85. The result can
        // go negative if exports exceed imports.
        Double total = sum_action_0 - sum_action_1;
        // Throws NoSuchElementException when no block has this id.
        TBProductBlockDetailsDTO tbProductBlockDetailsDTO = findOne(id).get();
        tbProductBlockDetailsDTO.setQuantity(total);
        // Goes through save, so the new quantity reaches both the database and the search index.
        TBProductBlockDetailsDTO result = save(tbProductBlockDetailsDTO);

        // The saved DTO carries the block's crop id, which the report needs to find its sibling
        // blocks.
        createProductBlockDetailReport(result);
    }

    /**
     * Builds one report row for the crop of the given block, with net stock split by product level
     * 1, 2 and 3 across all of that crop's blocks. Blocks with any other level, or with no level,
     * add nothing. Nothing is written when the block has no crop id or the crop has no blocks.
     */
    public void createProductBlockDetailReport(TBProductBlockDetailsDTO tbProductBlockDetailsDTO) {
        Long tbCropId = tbProductBlockDetailsDTO.getTbCropId();
        if(tbCropId != null) {
            // Gathers every block of the same crop, not just the one passed in, so totals cover
            // the whole crop.
            List<TBProductBlockDetails> tbProductBlockDetails = tBProductBlockDetailsRepository.findByTbCropId(tbCropId);
            List<Long> ids = new ArrayList<>();
            // An empty crop skips the report entirely, including the crop lookup below.
            if(tbProductBlockDetails != null && tbProductBlockDetails.size() > 0) {
                tbProductBlockDetails.forEach(item -> {
                    ids.add(item.getId());
                });
                // One query fetches the moves of all these blocks by their ids.
                List<TBProductStockUpdate> tbProductStockUpdates = tbProductStockUpdateRepository.findByTbProductBlockDetailsIdIn(ids);
                // the move saved in this request holds its block as an id-only stub: give each move its loaded block
                tbProductStockUpdates.forEach(item -> item.setTbProductBlockDetails(tbProductBlockDetails.get(ids.indexOf(item.getTbProductBlockDetails().getId()))));

                // Totals start at zero, so a crop whose blocks have no moves still gets a report
                // of zeros.
                Double productLevel1In = 0D;
                Double productLevel1Out = 0D;

                Double productLevel2In = 0D;
                Double productLevel2Out = 0D;

                Double productLevel3In = 0D;
                Double productLevel3Out = 0D;

                // Each of the six sums below filters on action and on the owning block's product
                // level. They differ only in the action constant and the level number.
                if(tbProductStockUpdates != null && tbProductStockUpdates.size() > 0) {
                    // Level 1 imports. The level is null-checked before comparing, so blocks
                    // without a level are skipped rather than failing.
                    productLevel1In = tbProductStockUpdates.stream()
                        .filter(item -> item.getAction().intValue() == Constants.PRODUCT_STOCK_UPDATE_ACTION.IMPORT.getValue() &&
                            item.getTbProductBlockDetails() != null &&
                            item.getTbProductBlockDetails().getProductLevel() != null &&
                            item.getTbProductBlockDetails().getProductLevel() == 1)
                        .distinct()
                        .mapToDouble(o -> o.getQuantity())
                        .sum();

                    // Level 1 exports.
                    productLevel1Out = tbProductStockUpdates.stream()
                        .filter(item -> item.getAction().intValue() == Constants.PRODUCT_STOCK_UPDATE_ACTION.EXPORT.getValue() &&
                            item.getTbProductBlockDetails() != null &&
                            item.getTbProductBlockDetails().getProductLevel() != null &&
                            item.getTbProductBlockDetails().getProductLevel() == 1)
                        .distinct()
                        .mapToDouble(o -> o.getQuantity())
                        .sum();

                    // Level 2 imports.
                    productLevel2In = tbProductStockUpdates.stream()
                        .filter(item -> item.getAction().intValue() == Constants.PRODUCT_STOCK_UPDATE_ACTION.IMPORT.getValue() &&
                            item.getTbProductBlockDetails() != null &&
                            item.getTbProductBlockDetails().getProductLevel() != null &&
                            item.getTbProductBlockDetails().getProductLevel() == 2)
                        .distinct()
                        .mapToDouble(o -> o.getQuantity())
                        .sum();

                    // Level 2 exports.
                    productLevel2Out = tbProductStockUpdates.stream()
                        .filter(item -> item.getAction().intValue() == Constants.PRODUCT_STOCK_UPDATE_ACTION.EXPORT.getValue() &&
                            item.getTbProductBlockDetails() != null &&
                            item.getTbProductBlockDetails().getProductLevel() != null &&
                            item.getTbProductBlockDetails().getProductLevel() == 2)
                        .distinct()
                        .mapToDouble(o -> o.getQuantity())
                        .sum();

                    // Level 3 imports.
                    productLevel3In = tbProductStockUpdates.stream()
                        .filter(item -> item.getAction().intValue() == Constants.PRODUCT_STOCK_UPDATE_ACTION.IMPORT.getValue() &&
                            item.getTbProductBlockDetails() != null &&
                            item.getTbProductBlockDetails().getProductLevel() != null &&
                            item.getTbProductBlockDetails().getProductLevel() == 3)
                        .distinct()
                        .mapToDouble(o -> o.getQuantity())
                        .sum();

                    // Level 3 exports.
                    productLevel3Out = tbProductStockUpdates.stream()
                        .filter(item -> item.getAction().intValue() == Constants.PRODUCT_STOCK_UPDATE_ACTION.EXPORT.getValue() &&
                            item.getTbProductBlockDetails() != null &&
                            item.getTbProductBlockDetails().getProductLevel() != null &&
                            item.getTbProductBlockDetails().getProductLevel() == 3)
                        .distinct()
                        .mapToDouble(o -> o.getQuantity())
                        .sum();
                }

                // Net per level. Example: level 1 imports of 50 and exports of 20 give 30.
                Double productLevel1 = productLevel1In - productLevel1Out;
                Double productLevel2 = productLevel2In - productLevel2Out;
                Double productLevel3 = productLevel3In - productLevel3Out;

                TBProductBlockDetailsReportDTO tbProductBlockDetailsReportDTO = new TBProductBlockDetailsReportDTO();
                // The row points at the block that triggered it, although its totals span the
                // whole crop.
                tbProductBlockDetailsReportDTO.setTbProductBlockDetailsId(tbProductBlockDetailsDTO.getId());
                tbProductBlockDetailsReportDTO.setTbCropId(tbProductBlockDetailsDTO.getTbCropId());
                // getOne gives a JPA reference. Reading the code on the next line loads the crop
                // and fails if the crop row does not exist.
                TBCrop tbCrop = tbCropRepository.getOne(tbProductBlockDetailsDTO.getTbCropId());
                tbProductBlockDetailsReportDTO.setCode(tbCrop.getCode());
                tbProductBlockDetailsReportDTO.setProductLevel1(productLevel1);
                tbProductBlockDetailsReportDTO.setProductLevel2(productLevel2);
                tbProductBlockDetailsReportDTO.setProductLevel3(productLevel3);
                // The row is built with no id and stamped with the current time, so each call
                // records a new snapshot.
                tbProductBlockDetailsReportDTO.setCreateDate(Instant.now());
                // The report service owns persisting the row.
                tbProductBlockDetailsReportService.save(tbProductBlockDetailsReportDTO);
            }
        }
    }

    /**
     * Branches on the requested action. An export needs a non-null block DTO. Any other action, or
     * an export without a block DTO, falls through and returns null with nothing written.
     */
    @Override
    public TBProductBlockDetailsDTO createProductBlockUpdate(ProductBlockUpdateDTO productBlockUpdateDTO) {
        // When no user is logged in, the updater and creator ids below stay unset.
        Optional<UserDTO> currentUser = userService.getCurrentUserDTO();
        // export
        if (productBlockUpdateDTO.getAction() == Constants.PRODUCT_STOCK_UPDATE_ACTION.EXPORT.getValue() && productBlockUpdateDTO.getProductBlockDetailsDTO() != null) {
            // The export move is tied to the existing block by getProductBlockDetailsId, not by
            // the id inside the block DTO.
            TBProductStockUpdateDTO tbProductStockUpdateDTO = new TBProductStockUpdateDTO();
            tbProductStockUpdateDTO.setUpdateDate(Instant.now());
            tbProductStockUpdateDTO.setAction(productBlockUpdateDTO.getAction());
            tbProductStockUpdateDTO.setQuantity(productBlockUpdateDTO.getQuantity());
            tbProductStockUpdateDTO.setDescription(productBlockUpdateDTO.getDescription());
            if (currentUser.isPresent()) {
                tbProductStockUpdateDTO.setUpdateBy(currentUser.get().getId());
            }
            tbProductStockUpdateDTO.setTbProductBlockDetailsId(productBlockUpdateDTO.getProductBlockDetailsId());
            // The move must be saved before the recompute so that the new export is counted.
            tbProductStockUpdateService.save(tbProductStockUpdateDTO);
            // Recomputes the block quantity from all its moves and then writes a crop report.
            updateQuantityForProductBlockDetail(productBlockUpdateDTO.getProductBlockDetailsId());
            // Returns the caller's block DTO as it was sent, not the recomputed one.
            return productBlockUpdateDTO.getProductBlockDetailsDTO();
        }

        // import
        if (productBlockUpdateDTO.getAction() == Constants.PRODUCT_STOCK_UPDATE_ACTION.IMPORT.getValue()) {
            // Create ProductBlock before Import
            TBProductBlockDetailsDTO tbProductBlockDetailsDTO = new TBProductBlockDetailsDTO();
            // A fresh block is created for every import.
            String code = "";
            // Draws random codes until existsByCode reports one not yet used.
            do {
                code = RandomUtil.generateCode(codeLength);
            } while (tBProductBlockDetailsRepository.existsByCode(code));
            // The stored code is the upper-case form of the drawn code.
            tbProductBlockDetailsDTO.setCode(code.toUpperCase());
            // The starting quantity matches the import move saved below. A later recompute
            // therefore yields the same value.
            tbProductBlockDetailsDTO.setQuantity(productBlockUpdateDTO.getQuantity());
            tbProductBlockDetailsDTO.setHarvestDate(productBlockUpdateDTO.getHarvestDate());
            tbProductBlockDetailsDTO.setExpDate(productBlockUpdateDTO.getExpDate());
            tbProductBlockDetailsDTO.setProductLevel(productBlockUpdateDTO.getProductLevel());
            tbProductBlockDetailsDTO.setTbProductUnitId(productBlockUpdateDTO.getProductUnitId());
            tbProductBlockDetailsDTO.setTbCropId(productBlockUpdateDTO.getCropId());
            tbProductBlockDetailsDTO.setTbEntityId(productBlockUpdateDTO.getEntityId());
            // The block is saved first so its generated id can be set on the import move.
            TBProductBlockDetailsDTO result = save(tbProductBlockDetailsDTO);

            // save harvest activity
            TBActivityDTO tbActivityDTO = tbActivityService.getHarvestActivityInstance();
            // The harvest activity is linked to the same crop as the new block.
            tbActivityDTO.setCropId(productBlockUpdateDTO.getCropId());
            if (currentUser.isPresent()) {
                tbActivityDTO.setCreatedById(currentUser.get().getId());
            }
            tbActivityDTO.setDescription(productBlockUpdateDTO.getDescription());
            // The saved activity's id links the import move to this harvest.
            TBActivityDTO activityDTO = tbActivityService.save(tbActivityDTO);

            // create productStockUpdate
            TBProductStockUpdateDTO tbProductStockUpdateDTO = new TBProductStockUpdateDTO();
            // The activity id ties this import move to the harvest recorded above.
            tbProductStockUpdateDTO.setTbActivityId(activityDTO.getId());
            tbProductStockUpdateDTO.setUpdateDate(Instant.now());
            tbProductStockUpdateDTO.setAction(productBlockUpdateDTO.getAction());
            tbProductStockUpdateDTO.setQuantity(productBlockUpdateDTO.getQuantity());
            tbProductStockUpdateDTO.setDescription(productBlockUpdateDTO.getDescription());
            if (currentUser.isPresent()) {
                tbProductStockUpdateDTO.setUpdateBy(currentUser.get().getId());
            }
            // Attaches the move to the block saved above. This is why the block save must come
            // first.
            tbProductStockUpdateDTO.setTbProductBlockDetailsId(result.getId());
            // The block quantity is not recomputed here because it was already set equal to this
            // move's quantity.
            tbProductStockUpdateService.save(tbProductStockUpdateDTO);

            // create report
            createProductBlockDetailReport(result);

            // Returns the saved block, including its generated id and code.
            return result;
        }
        // Reached for any action other than import or export, or for an export that has no block
        // DTO.
        return null;
    }

}
