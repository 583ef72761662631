/*
 * Answers equipment queries and manages each item's attachment list. Criteria filters are ANDed
 * into a JPA Specification that serves list, page and count lookups. getAllTBEquipments first
 * narrows all rows in memory (not soft-deleted, visible to the user's customer, matching type and
 * text), then pages the survivors by id. Attachments live in the specs column as semicolon-joined
 * JSON objects holding a title and a media path; the save, update and remove helpers build or edit
 * that string, and parseSpecsTBEquipmentDTO turns it back into a list. Updates run in a fixed
 * order: load the stored specs, drop the requested entries, append new uploads, then save.
 */
package vn.prireto.tpf.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

import vn.prireto.tpf.domain.TBCustomer_;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.domain.TBEquipment;
import vn.prireto.tpf.domain.TBEquipmentType_;
import vn.prireto.tpf.domain.TBEquipment_;
import vn.prireto.tpf.repository.TBEquipmentRepository;
import vn.prireto.tpf.repository.search.TBEquipmentSearchRepository;
import vn.prireto.tpf.service.dto.SpecsTBEquipmentDTO;
import vn.prireto.tpf.service.dto.TBEntityDTO;
import vn.prireto.tpf.service.dto.TBEquipmentCriteria;
import vn.prireto.tpf.service.dto.TBEquipmentDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBEquipmentMapper;
import vn.prireto.tpf.web.rest.util.ConvertCharacterUtil;

/**
 * Service for executing complex queries for {@link TBEquipment} entities in
 * the database. The main input is a {@link TBEquipmentCriteria} which gets
 * converted to {@link Specification}, in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBEquipmentDTO} or a {@link Page} of
 * {@link TBEquipmentDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBEquipmentQueryService extends QueryService<TBEquipment> {

	private final Logger log = LoggerFactory.getLogger(TBEquipmentQueryService.class);

	private final TBEquipmentRepository tBEquipmentRepository;

	private final TBEquipmentMapper tBEquipmentMapper;

	private final UserService userService;

	private final TBEquipmentService tBEquipmentService;

	private final TBEquipmentSearchRepository tBEquipmentSearchRepository;

	/**
	 * Supplies the per-item warehouse totals and the warehouse listings.
	 */
	private final TBEquipmentOfCustomerQueryService tBEquipmentOfCustomerQueryService;

	/**
	 * Stores uploads under "docs" and deletes the media of removed attachments.
	 */
	private final FileStorageService fileStorageService;

	/**
	 * Parses each semicolon-separated segment of specs into a SpecsTBEquipmentDTO.
	 */
	private final ObjectMapper objectMapper;

	public TBEquipmentQueryService(TBEquipmentRepository tBEquipmentRepository, TBEquipmentMapper tBEquipmentMapper,
			UserService userService, TBEquipmentService tBEquipmentService,
			TBEquipmentSearchRepository tBEquipmentSearchRepository,
			TBEquipmentOfCustomerQueryService tBEquipmentOfCustomerQueryService,
			FileStorageService fileStorageService, ObjectMapper objectMapper) {
		this.tBEquipmentRepository = tBEquipmentRepository;
		this.tBEquipmentMapper = tBEquipmentMapper;
		this.userService = userService;
		this.tBEquipmentService = tBEquipmentService;
		this.tBEquipmentSearchRepository = tBEquipmentSearchRepository;
		this.tBEquipmentOfCustomerQueryService = tBEquipmentOfCustomerQueryService;
		this.fileStorageService = fileStorageService;
		this.objectMapper = objectMapper;
	}

	/**
	 * Return a {@link List} of {@link TBEquipmentDTO} which matches the criteria
	 * from the database.
	 * 
	 * @param criteria The object which holds all the filters, which the entities
	 * should match.
	 * @return the matching entities.
	 */
	@Transactional(readOnly = true)
	public List<TBEquipmentDTO> findByCriteria(TBEquipmentCriteria criteria) {
		log.debug("find by criteria : {}", criteria);
		final Specification<TBEquipment> specification = createSpecification(criteria);
		return tBEquipmentMapper.toDto(tBEquipmentRepository.findAll(specification));
	}

	/**
	 * Return a {@link Page} of {@link TBEquipmentDTO} which matches the criteria
	 * from the database.
	 * 
	 * @param criteria The object which holds all the filters, which the entities
	 * should match.
	 * @param page The page, which should be returned.
	 * @return the matching entities.
	 */
	@Transactional(readOnly = true)
	public Page<TBEquipmentDTO> findByCriteria(TBEquipmentCriteria criteria, Pageable page) {
		log.debug("find by criteria : {}, page: {}", criteria, page);

		final Specification<TBEquipment> specification = createSpecification(criteria);
		// Paging and sorting run in the database; the mapper then converts each entity on the
		// returned page.
		return tBEquipmentRepository.findAll(specification, page).map(tBEquipmentMapper::toDto);
	}

	/**
	 * Return the number of matching entities in the database.
	 * 
	 * @param criteria The object which holds all the filters, which the entities
	 * should match.
	 * @return the number of matching entities.
	 */
	@Transactional(readOnly = true)
	public long countByCriteria(TBEquipmentCriteria criteria) {
		log.debug("count by criteria : {}", criteria);
		final Specification<TBEquipment> specification = createSpecification(criteria);
		return tBEquipmentRepository.count(specification);
	}

	/**
	 * Function to convert {@link TBEquipmentCriteria} to a
	 * {@link Specification}
	 * 
	 * @param criteria The object which holds all the filters, which the
	 * entities should match.
	 * @return the matching {@link Specification} of the entity.
	 */

	@SuppressWarnings("unchecked")
	private Specification<TBEquipment> createSpecification(TBEquipmentCriteria criteria) {
		// A null criteria or all-null filters leave this empty specification, which matches every
		// row.
		Specification<TBEquipment> specification = Specification.where(null);
		if (criteria != null) {
			if (criteria.getId() != null) {
				// getAllTBEquipments overwrites this id filter with its in-memory IN list before
				// calling here.
				specification = specification.and(buildSpecification(criteria.getId(), TBEquipment_.id));
			}
			if (criteria.getSku() != null) {
				specification = specification.and(buildStringSpecification(criteria.getSku(), TBEquipment_.sku));
			}
			if (criteria.getName() != null) {
				specification = specification.and(buildStringSpecification(criteria.getName(), TBEquipment_.name));
			}
			if (criteria.getManufacturer() != null) {
				specification = specification
						.and(buildStringSpecification(criteria.getManufacturer(), TBEquipment_.manufacturer));
			}
			if (criteria.getSpecs() != null) {
				specification = specification.and(buildStringSpecification(criteria.getSpecs(), TBEquipment_.specs));
			}
			if (criteria.getCreatedDate() != null) {
				specification = specification
						.and(buildRangeSpecification(criteria.getCreatedDate(), TBEquipment_.createdDate));
			}
			if (criteria.getModifiedDate() != null) {
				specification = specification
						.and(buildRangeSpecification(criteria.getModifiedDate(), TBEquipment_.modifiedDate));
			}
			if (criteria.getDeletedDate() != null) {
				specification = specification
						.and(buildRangeSpecification(criteria.getDeletedDate(), TBEquipment_.deletedDate));
			}
			if (criteria.getTbEquipmentTypeId() != null) {
				// The left join keeps equipment without a type in the join, so a null-checking
				// filter on the joined id can still match them.
				specification = specification.and(buildSpecification(criteria.getTbEquipmentTypeId(),
						root -> root.join(TBEquipment_.tbEquipmentType, JoinType.LEFT).get(TBEquipmentType_.id)));
			}
			if (criteria.getCreatedById() != null) {
				specification = specification.and(buildSpecification(criteria.getCreatedById(),
						root -> root.join(TBEquipment_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
			}
			if (criteria.getModifiedById() != null) {
				specification = specification.and(buildSpecification(criteria.getModifiedById(),
						root -> root.join(TBEquipment_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
			}
			if (criteria.getDeletedById() != null) {
				specification = specification.and(buildSpecification(criteria.getDeletedById(),
						root -> root.join(TBEquipment_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
			}
			if (criteria.getTbCustomerId() != null) {
				specification = specification
						.and(buildSpecification(criteria.getTbCustomerId(),
								root -> root.join(TBEquipment_.tbCustomer, JoinType.LEFT).get(TBCustomer_.id)));
			}
		}
		return specification;
	}

	/**
	 * Nothing is persisted here; the DTO comes back with new attachment specs, creator id and
	 * creation time.
	 */
	public TBEquipmentDTO createTBEquipments(TBEquipmentDTO data, MultipartFile[] files) {
		// Optional.get throws NoSuchElementException when there is no current user.
		UserDTO currentUser = this.userService.getCurrentUserDTO().get();
		// Any specs sent by the client are replaced; with no files, specs becomes null.
		data = saveUploadedFiles(data, files);
		data.setCreatedById(currentUser.getId());
		data.setCreatedDate(Instant.now());
		return data;
	}

	@Transactional
	public Boolean deleteTBEquipment(Long id) {
		try {
			UserDTO currentUser = this.userService.getCurrentUserDTO().get();
			TBEquipmentDTO dataEquipments = this.tBEquipmentService.findOne(id).get();
			dataEquipments.setDeletedById(currentUser.getId());
			dataEquipments.setDeletedDate(Instant.now());
			this.tBEquipmentService.save(dataEquipments);
			return Boolean.valueOf(true);
		} catch (Exception e) {
			return Boolean.valueOf(false);
		}
	}

	@Transactional
	public TBEquipmentDTO updateTBEquipments(TBEquipmentDTO data, MultipartFile[] files) {
		UserDTO currentUser = this.userService.getCurrentUserDTO().get();
		TBEquipmentDTO dataEquipments = this.tBEquipmentService.findOne(data.getId()).get();
		// Working from the stored specs rather than the client's copy means guideDel removals and
		// appended uploads both start from what was last saved.
		data.setSpecs(dataEquipments.getSpecs());
		
		// Removal runs before new uploads are appended, so guideDel can only match attachments
		// that were already stored.
		data = removeFiles(data);
		data = updateUploadedFiles(data, files);
		
		// Only these fields move onto the stored record; everything else on it, such as the
		// creator and customer, is kept as loaded.
		dataEquipments.setModifiedById(currentUser.getId());
		dataEquipments.setModifiedDate(Instant.now());
		dataEquipments.setSpecs(data.getSpecs());
		dataEquipments.setName(data.getName());
		dataEquipments.setSku(data.getSku());
		dataEquipments.setManufacturer(data.getManufacturer());
		dataEquipments.setTbEquipmentTypeId(data.getTbEquipmentTypeId());
		
		TBEquipmentDTO result = this.tBEquipmentService.save(dataEquipments);
		return result;
	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public TBEquipmentDTO removeFiles(TBEquipmentDTO data) {
		if (data.getGuideDel() != null) {
			List<SpecsTBEquipmentDTO> files = parseSpecsTBEquipmentDTO(data.getSpecs());
			List<SpecsTBEquipmentDTO> deleteFiles = data.getGuideDel();

			if (null != deleteFiles) {
				for (SpecsTBEquipmentDTO item : deleteFiles) {
					if (files.removeIf(item_ -> (item_.getTitle().equals(item.getTitle())
											  && item_.getMedia().equals(item.getMedia())))) {
						fileStorageService.removeFile("", item.getMedia());
					}
				}
				data.setSpecs(parseJsonToString(files));
			}
		}

		return data;
	}

	/**
	 * Writes the same format that parseSpecsTBEquipmentDTO reads: objects joined by ";", with
	 * title and media inserted verbatim. An empty list gives null, not an empty string.
	 */
	public String parseJsonToString(List<SpecsTBEquipmentDTO> data) {
		String path = null;

		int i = 0;
		for (SpecsTBEquipmentDTO item: data) {
			if (i == 0) {
				path = "{\"title\":\"" + item.getTitle() + "\",\"media\":\"" + item.getMedia() + "\"}";
			} else {
				path += ";{\"title\":\"" + item.getTitle() + "\",\"media\":\"" + item.getMedia() + "\"}";
			}
			i++;
		}

		return path;
	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public TBEquipmentDTO saveUploadedFiles(TBEquipmentDTO data, MultipartFile[] files) {
		if (null != files && files.length > 0) {
			String filesPath = fileStorageService.storeFiles("docs", files);
			ArrayList<String> lstFile = new ArrayList<String>();
			// An empty path string yields no entries, which leaves path null and so sets specs to
			// null.
			if (!StringUtils.isEmpty(filesPath)) {
				lstFile.addAll(Arrays.asList(filesPath.split(";")));
			}

			String path = null;
			for (int i = 0; i < lstFile.size(); i++) {
				if (i == 0) {
					path = "{\"title\":\"" + files[i].getOriginalFilename() + "\",\"media\":\"" + lstFile.get(i) + "\"}";
				} else {
					path += ";{\"title\":\"" + files[i].getOriginalFilename() + "\",\"media\":\"" + lstFile.get(i) + "\"}";
				}
			}

			data.setSpecs(path);
		} else {
			data.setSpecs(null);
		}

		return data;
	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public TBEquipmentDTO updateUploadedFiles(TBEquipmentDTO data, MultipartFile[] files) {
		if (null != files && files.length > 0) {
			String filesPath = fileStorageService.storeFiles("docs", files);
			ArrayList<String> lstFile = new ArrayList<String>();
			if (!StringUtils.isEmpty(filesPath)) {
				lstFile.addAll(Arrays.asList(filesPath.split(";")));
			}

			String path = data.getSpecs();
			for (int i = 0; i < lstFile.size(); i++) {
				if (path == null) {
					path = "{\"title\":\"" + files[i].getOriginalFilename() + "\",\"media\":\"" + lstFile.get(i) + "\"}";
				} else {
					path += ";{\"title\":\"" + files[i].getOriginalFilename() + "\",\"media\":\"" + lstFile.get(i) + "\"}";
				}
			}

			data.setSpecs(path);
		}

		return data;
	}

	/**
	 * Every equipment row is loaded and filtered in memory. The surviving ids are then re-queried
	 * so the database can apply paging, sorting and the remaining criteria.
	 */
	public Page<TBEquipmentDTO> getAllTBEquipments(TBEquipmentCriteria criteria, Pageable page, String query, Long tbEquipmentTypeId) {
		UserDTO currentUser = this.userService.getCurrentUserDTO().get();
		// Both deletedBy and deletedDate must be null, so a row with either one set is treated as
		// deleted.
		List<TBEquipment> data = ((List<TBEquipment>) this.tBEquipmentRepository.findAll()).stream()
				.filter(item -> item.getDeletedBy() == null && item.getDeletedDate() == null)
				.collect(Collectors.toList());

		// A user tied to a customer sees shared equipment (no customer) plus that customer's own
		// items; a user with no customer sees everything.
		if (currentUser.getCustomerId() != null) {
			data = (data.stream()
					.filter(item -> item.getTbCustomer() == null || ((item.getTbCustomer() != null)
							&& Objects.equals(item.getTbCustomer().getId(), currentUser.getCustomerId())))
					.collect(Collectors.toList()));
		}

		if (tbEquipmentTypeId != null) {
			data = (data.stream().filter(item -> (item.getTbEquipmentType() != null)
					&& Objects.equals(item.getTbEquipmentType().getId(), tbEquipmentTypeId)).collect(Collectors.toList()));
		}

		// A null or empty query skips text search. Otherwise an item matches on its name,
		// manufacturer, raw specs string (so attachment titles and paths count) or type name.
		if (query != null && query.equals("") == Boolean.FALSE) {
			data = (data.stream()
					.filter(item -> queryContain(item.getName(), query) || queryContain(item.getManufacturer(), query)
							|| queryContain(item.getSpecs(), query) || ((item.getTbEquipmentType() != null)
									&& queryContain(item.getTbEquipmentType().getName(), query)))
					.collect(Collectors.toList()));
		}
		List<Long> ids = data.stream().map(TBEquipment::getId).collect(Collectors.toList());

		// The id IN filter replaces any id filter in the caller's criteria, which is changed in
		// place; the other criteria filters still apply in the query.
		if (ids.size() > 0) {
			LongFilter idFilter = new LongFilter();
			idFilter.setIn(ids);
			criteria.setId(idFilter);

			final Specification<TBEquipment> specification = createSpecification(criteria);

			Page<TBEquipmentDTO> pages = tBEquipmentRepository.findAll(specification, page)
					.map(tBEquipmentMapper::toDto);

			// Each DTO gets its attachments as a parsed guide list with the raw specs cleared,
			// plus its inventory from one warehouse lookup per row.
			pages.forEach(item -> {
				item.setGuide(parseSpecsTBEquipmentDTO(item.getSpecs()));
				item.setSpecs(null);
				item.setInventory(tBEquipmentOfCustomerQueryService.totalDeviceInWarehouse(item.getId()));
			});
			return pages;
		} else {
			// With no surviving ids, the database is not queried and an empty page with a total of
			// zero is returned.
			return new PageImpl(Lists.newArrayList(), page, 0);
		}
	}

	/**
	 * Splits on ";" and parses each piece as JSON. Null or empty input gives an empty list, while
	 * any piece that fails to parse makes the whole result null.
	 */
	public List<SpecsTBEquipmentDTO> parseSpecsTBEquipmentDTO(String data_request) {
		List<SpecsTBEquipmentDTO> data = new ArrayList();
		ArrayList<String> listSpecs = new ArrayList<String>();
		if (!StringUtils.isEmpty(data_request)) {
			listSpecs.addAll(Arrays.asList(data_request.split(";")));
		}
		int i = 0;
		while (i < listSpecs.size()) {
			try {
				data.add(objectMapper.readValue(listSpecs.get(i), SpecsTBEquipmentDTO.class));
				i++;
			} catch (Exception e) {
				return null;
			}
		}
		return data;
	}

	/**
	 * So sánh xem chuỗi query có nằm trong chuỗi data
	 * 
	 * @param data  Chuỗi được so sánh
	 * @param query Chuỗi mẫu được kiểm tra
	 * @return True là có, False là không
	 */
	private Boolean queryContain(String data, String query) {
		if (data == null) {
			return Boolean.FALSE;
		}
		return ConvertCharacterUtil.removeAccent(data.toLowerCase())
				.contains(ConvertCharacterUtil.removeAccent(query.toLowerCase()));
	}

	/**
	 * Delegates the warehouse listing for one equipment id.
	 */
	public List<TBEntityDTO> getAllTBEquipmentsInWarehouse(Long tbEquipmentId) {
		return this.tBEquipmentOfCustomerQueryService.listWarehouse(tbEquipmentId);
	}
}
