/*
 * Creates TBCode batches and keeps their status in step with their child code details. Saving one
 * batch persists and indexes it, then generates as many child codes as its quantity. Each child
 * gets a random digit code, status NEW and zero scans, and all are stored through
 * TBCodeDetailsService.saveAll. Status changes refuse CANCELED or EXPIRED batches and push the new
 * status onto every child detail.
 */
package vn.prireto.tpf.service.impl;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBCode;
import vn.prireto.tpf.domain.TBCodeDetails;
import vn.prireto.tpf.domain.TBCodeStatusEnum;
import vn.prireto.tpf.repository.TBCodeDetailsRepository;
import vn.prireto.tpf.repository.TBCodeRepository;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.repository.search.TBCodeSearchRepository;
import vn.prireto.tpf.service.TBCodeDetailsService;
import vn.prireto.tpf.service.TBCodeService;
import vn.prireto.tpf.service.dto.TBCodeDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsCreationDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;
import vn.prireto.tpf.service.mapper.TBCodeMapper;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.RandomStringUtil;

/**
 * Service Implementation for managing {@link TBCode}.
 */
@Service
@Transactional
public class TBCodeServiceImpl implements TBCodeService {

    private final Logger log = LoggerFactory.getLogger(TBCodeServiceImpl.class);

    private final TBCodeRepository tbCodeRepository;

    private  final TBCodeDetailsRepository tbCodeDetailsRepository;

    private final TBCodeDetailsService tbCodeDetailsService;

    private final TBCodeMapper tBCodeMapper;

    private final TBCodeSearchRepository tBCodeSearchRepository;

    private final TBDetailUserRepository tBDetailUserRepository;

    public TBCodeServiceImpl(TBCodeRepository tbCodeRepository,
                             TBCodeDetailsRepository tbCodeDetailsRepository,
                             TBCodeDetailsService tbCodeDetailsService,
                             TBCodeMapper tBCodeMapper,
                             TBCodeSearchRepository tBCodeSearchRepository,
                             TBDetailUserRepository tBDetailUserRepository) {
        this.tbCodeRepository = tbCodeRepository;
        this.tbCodeDetailsRepository = tbCodeDetailsRepository;
        this.tbCodeDetailsService = tbCodeDetailsService;
        this.tBCodeMapper = tBCodeMapper;
        this.tBCodeSearchRepository = tBCodeSearchRepository;
        this.tBDetailUserRepository = tBDetailUserRepository;
    }

    @Override
    @Transactional
    public TBCodeDTO save(TBCodeDTO tBCodeDTO) {
        log.debug("Request to save TBCodeDTO : {}", tBCodeDTO);
        TBCode tbCode = tBCodeMapper.toEntity(tBCodeDTO);
        tbCode = tbCodeRepository.save(tbCode);
        TBCodeDTO result = tBCodeMapper.toDto(tbCode);
        tBCodeSearchRepository.save(tbCode);

        // default create tb_code_details
        if(tbCode.getId() != null) {
            // Children are generated only once the save produced an id. Each references the saved
            // result DTO and takes the creator id from the incoming DTO.
            List<TBCodeDetailsCreationDTO> tbCodeDetailsDTOS = new ArrayList<>();

            // The loop runs from 1 to quantity inclusive: quantity 3 yields three details, while 0
            // or a negative quantity yields none and an empty detail set on the result.
            for (int i = 1; i <= tbCode.getQuantity(); i++ ) {
                TBCodeDetailsCreationDTO codeDetailsDTO = new TBCodeDetailsCreationDTO();
                codeDetailsDTO.setCode(String.valueOf(RandomStringUtil.getDigitCodeDetail()));
                codeDetailsDTO.setTbCode(result);
                codeDetailsDTO.setNumberScan(0);
                codeDetailsDTO.setStatus(TBCodeStatusEnum.NEW);
                codeDetailsDTO.setCreatedDate(Instant.now());
                codeDetailsDTO.setCreatedById(tBCodeDTO.getCreatedById());
                tbCodeDetailsDTOS.add(codeDetailsDTO);
            }
            List<TBCodeDetailsDTO> data = tbCodeDetailsService.saveAll(tbCodeDetailsDTOS);
            // The saved details are attached to the returned DTO; the batch entity saved above is
            // not changed here.
            result.setTbCodeDetails(new HashSet<>(data));
        }
        return result;
    }

    /**
     * Maps and persists batches only: no child details are generated and nothing goes to the
     * search index, unlike save.
     */
    @Override
    @Transactional
    public List<TBCodeDTO> saveAll(List<TBCodeDTO> tBCodeDTOs) {
        List<TBCode> tbCodes = new ArrayList<>();

        for (TBCodeDTO tbCodeDTO: tBCodeDTOs) {
            TBCode tbCode = tBCodeMapper.toEntity(tbCodeDTO);
            tbCodes.add(tbCode);
        }

        tbCodes = tbCodeRepository.saveAll(tbCodes);
        return  tbCodes.stream().map(tBCodeMapper::toDto).collect(Collectors.toList());
    }

    @Override
    @Transactional
    public Optional<TBCodeDTO> findOne(Long id) {
        log.debug("Request to get TBCode : {}", id);
        return tbCodeRepository.findById(id)
            .map(tBCodeMapper::toDto);
    }

    /**
     * Refuses changes to CANCELED or EXPIRED batches. Otherwise it copies status and modified date
     * from the DTO and takes the modifier as a JPA getOne reference. That reference is a lazy
     * proxy, so an unknown id surfaces only when the proxy is used.
     */
    @Override
    @Transactional
    public Optional<TBCodeDTO> updateStatusTBCode(TBCodeDTO tbCodeDTO) {
        log.debug("Request to updateTBCode TBCode id: {}", tbCodeDTO.getId());
        try {
            Optional<TBCode> tbCodeOptional = tbCodeRepository.findById(tbCodeDTO.getId());
            if (!tbCodeOptional.isPresent()) {
                throw new BadRequestAlertException("Not found TBCode", "", tbCodeDTO.getId().toString());
            } else if (TBCodeStatusEnum.CANCELED.equals(tbCodeOptional.get().getStatus()) ||
                tbCodeOptional.get().getStatus().equals(TBCodeStatusEnum.EXPIRED)) {
                throw new BadRequestAlertException("Bad request, could not change status Canceled or Expired", "", tbCodeDTO.getId().toString());
            } else {
                TBCode tbCode = tbCodeOptional.get();
                tbCode.setStatus(tbCodeDTO.getStatus());
                tbCode.setModifiedDate(tbCodeDTO.getModifiedDate());
                tbCode.setModifiedBy(tBDetailUserRepository.getOne(tbCodeDTO.getModifiedById()));
                tbCode = tbCodeRepository.save(tbCode);

                // Copies the batch status onto every child detail and saves them in one call,
                // without the per-detail EXPIRED check of
                // TBCodeDetailsService.updateStatusTBCodeDetails.
                if (!tbCode.getTbCodeDetails().isEmpty()) {
                    List<TBCodeDetails> tbCodeDetailsList = new ArrayList<>();
                    for (TBCodeDetails tbCodeDetails : tbCode.getTbCodeDetails()) {
                        tbCodeDetails.setStatus(tbCode.getStatus());
                        tbCodeDetailsList.add(tbCodeDetails);
                    }

                    tbCodeDetailsRepository.saveAll(tbCodeDetailsList);
                }
                return Optional.ofNullable(tBCodeMapper.toDto(tbCode));
            }
        } catch (BadRequestAlertException badRequestAlertException) {
            // Alerts pass through unchanged. Other failures are wrapped with their message kept,
            // and as unchecked exceptions they roll the transaction back by default.
            throw badRequestAlertException;
        } catch (Exception exception) {
            throw new RuntimeException(exception.getMessage(), exception);
        }
    }
}
