/*
 * Cuts one page out of a list that is already fully loaded in memory and wraps it in a Spring Data
 * Page, so results built or filtered in Java can still answer paged requests. Every public method
 * repeats the same slice logic for a different DTO type. Each one reads the offset and page size
 * from the Pageable, clamps the end index to the list size, and returns that sub-list with the
 * full list size as the total. The methods keep no state and do not call one another.
 */
package vn.prireto.tpf.service.util;

import com.google.common.collect.Lists;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBActivityExtendTypeDTO;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.dto.TBCodeDTO;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;
import vn.prireto.tpf.service.dto.TBEquipmentDTO;
import vn.prireto.tpf.service.dto.TBEquipmentOfCustomerDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsDTO;
import vn.prireto.tpf.service.dto.TBNotificationDTO;
import vn.prireto.tpf.service.dto.TBObjectParameterDTO;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsDTO;
import vn.prireto.tpf.service.dto.TBSuppliesDTO;

/**
 * Registered as a Spring bean so services can inject it; the read-only transaction setting covers
 * every public method, though none of them touches the database.
 */
@Service
@Transactional(readOnly = true)
public class PageableUtil {
    private final Logger log = LoggerFactory.getLogger(PageableUtil.class);


    /**
     * Returns the requested page of the given list. The list must not be null and must hold the
     * full result set, because its size becomes the page's total element count and so drives the
     * page count the caller sees.
     */
    public Page<TBObjectParameterDTO> changeTBObjectParameterDTOToPageFromList(List<TBObjectParameterDTO> tbObjectParameterDTOs,
                                                                               Pageable pageable) {
        // For a PageRequest the offset is page number times page size, as a long; toIntExact
        // throws ArithmeticException rather than truncating when it exceeds the int range.
        int start = Math.toIntExact(pageable.getOffset());
        // End is clamped to the list size so subList never runs past the last element: with 25
        // items, page 2 and size 10, start is 20 and end is min(30, 25) = 25, which gives items 20
        // to 24.
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbObjectParameterDTOs.size() ? tbObjectParameterDTOs.size() : (start + pageable.getPageSize()));
        // A start at or beyond the list size would make subList throw, so such pages, and every
        // page of an empty list, fall through to the empty result below.
        if (tbObjectParameterDTOs.size() > start) {
            // The total passed is the size of the whole list, not of the slice, so 25 items with
            // page size 10 report three pages.
            return new PageImpl<>(tbObjectParameterDTOs.subList(start, end), pageable,
                tbObjectParameterDTOs.size());
        }
        // For a page past the end, the content is empty but the total still reflects the whole
        // list: offset 30 over 25 items yields no elements and a total of 25.
        return new PageImpl<>(Lists.newArrayList(), pageable, tbObjectParameterDTOs.size());

    }

    /**
     * Same slicing for activity types; 7 items, page 0 and size 5 give items 0 to 4 and a total of
     * 7.
     */
    public Page<TBActivityTypeDTO> changeTBActivityTypeDTOToPageFromList(List<TBActivityTypeDTO> tBActivityTypeDTOs,
                                                                          Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tBActivityTypeDTOs.size() ? tBActivityTypeDTOs.size() : (start + pageable.getPageSize()));
        // With 7 items, page 1 and size 5, start is 5 and end is min(10, 7) = 7, so only the last
        // two items are returned.
        if (tBActivityTypeDTOs.size() > start) {
            return new PageImpl<>(tBActivityTypeDTOs.subList(start, end), pageable,
                tBActivityTypeDTOs.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tBActivityTypeDTOs.size());

    }

    /**
     * Pages guideline details. An empty list yields an empty page with total 0, because size 0 is
     * never greater than a non-negative start.
     */
    public Page<TBGuidelineDetailsDTO> changeTBGuidelineDetailsDTOToPageFromList(List<TBGuidelineDetailsDTO> tBGuidelineDetailsDTOS,
                                                                                  Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tBGuidelineDetailsDTOS.size() ? tBGuidelineDetailsDTOS.size() : (start + pageable.getPageSize()));
        if (tBGuidelineDetailsDTOS.size() > start) {
            return new PageImpl<>(tBGuidelineDetailsDTOS.subList(start, end), pageable,
                tBGuidelineDetailsDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tBGuidelineDetailsDTOS.size());

    }

    /**
     * Pages activities; a null list throws NullPointerException at the size read used to compute
     * end.
     */
    public Page<TBActivityDTO> changeTBActivityDTOToPageFromList(List<TBActivityDTO> tbActivityDTOS,
                                                                  Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbActivityDTOS.size() ? tbActivityDTOS.size() : (start + pageable.getPageSize()));
        if (tbActivityDTOS.size() > start) {
            return new PageImpl<>(tbActivityDTOS.subList(start, end), pageable,
                tbActivityDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbActivityDTOS.size());

    }

    /**
     * Pages detail users; with a page size of 1 each page holds only the element whose index
     * equals the page number.
     */
    public Page<TBDetailUserDTO> changeTBDetailUserDTOToPageFromList(List<TBDetailUserDTO> tbDetailUserDTOS,
                                                                       Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbDetailUserDTOS.size() ? tbDetailUserDTOS.size() : (start + pageable.getPageSize()));
        if (tbDetailUserDTOS.size() > start) {
            return new PageImpl<>(tbDetailUserDTOS.subList(start, end), pageable,
                tbDetailUserDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbDetailUserDTOS.size());

    }

    /**
     * Pages equipment. When the list size is an exact multiple of the page size, the last full
     * page ends at the list size and the next page is empty.
     */
    public Page<TBEquipmentDTO> changeTBEquipmentDTOToPageFromList(List<TBEquipmentDTO> tbEquipmentDTOS,
                                                                     Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbEquipmentDTOS.size() ? tbEquipmentDTOS.size() : (start + pageable.getPageSize()));
        if (tbEquipmentDTOS.size() > start) {
            return new PageImpl<>(tbEquipmentDTOS.subList(start, end), pageable,
                tbEquipmentDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbEquipmentDTOS.size());

    }

    /**
     * Pages guidelines under this exact method name, doubled DTO included.
     */
    public Page<TBGuidelineDTO> changeTBGuidelineDTODTOToPageFromList(List<TBGuidelineDTO> tbGuidelineDTOS,
                                                                        Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbGuidelineDTOS.size() ? tbGuidelineDTOS.size() : (start + pageable.getPageSize()));
        if (tbGuidelineDTOS.size() > start) {
            return new PageImpl<>(tbGuidelineDTOS.subList(start, end), pageable,
                tbGuidelineDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbGuidelineDTOS.size());

    }

    /**
     * Pages notifications; the total handed to the page is the input list size, whatever page was
     * asked for.
     */
    public Page<TBNotificationDTO> changeTBNotificationDTOToPageFromList(List<TBNotificationDTO> tbNotificationDTOS,
                                                                           Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbNotificationDTOS.size() ? tbNotificationDTOS.size() : (start + pageable.getPageSize()));
        if (tbNotificationDTOS.size() > start) {
            return new PageImpl<>(tbNotificationDTOS.subList(start, end), pageable,
                tbNotificationDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbNotificationDTOS.size());

    }

    /**
     * Pages supplies. The Pageable's sort is never read, so results keep the input list's order
     * and the list must arrive already sorted.
     */
    public Page<TBSuppliesDTO> changeTBSuppliesDTOToPageFromList(List<TBSuppliesDTO> tbSuppliesDTOS,
                                                                   Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbSuppliesDTOS.size() ? tbSuppliesDTOS.size() : (start + pageable.getPageSize()));
        if (tbSuppliesDTOS.size() > start) {
            return new PageImpl<>(tbSuppliesDTOS.subList(start, end), pageable,
                tbSuppliesDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbSuppliesDTOS.size());

    }

    /**
     * Pages extended activity types; an offset beyond the int range fails with ArithmeticException
     * before the list is touched.
     */
    public Page<TBActivityExtendTypeDTO> changeTBActivityExtendTypeDTOToPageFromList(List<TBActivityExtendTypeDTO> tbActivityExtendTypeDTOS,
                                                                                       Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbActivityExtendTypeDTOS.size() ? tbActivityExtendTypeDTOS.size() : (start + pageable.getPageSize()));
        if (tbActivityExtendTypeDTOS.size() > start) {
            return new PageImpl<>(tbActivityExtendTypeDTOS.subList(start, end), pageable,
                tbActivityExtendTypeDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbActivityExtendTypeDTOS.size());

    }
    /**
     * Pages product block details; 3 items, page 0 and size 20 return all three in a single page.
     */
    public Page<TBProductBlockDetailsDTO> changeTBProductBlockDetailsDTOToPageFromList(List<TBProductBlockDetailsDTO> tbProductBlockDetailsDTOS,
                                                                                       Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbProductBlockDetailsDTOS.size() ? tbProductBlockDetailsDTOS.size() : (start + pageable.getPageSize()));
        if (tbProductBlockDetailsDTOS.size() > start) {
            return new PageImpl<>(tbProductBlockDetailsDTOS.subList(start, end), pageable,
                tbProductBlockDetailsDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbProductBlockDetailsDTOS.size());

    }

    /**
     * Pages customer equipment; the page holds the same element objects as the input list, so a
     * change to an element shows through both.
     */
    public Page<TBEquipmentOfCustomerDTO> changeTBEquipmentOfCustomerDTOToPageFromList(List<TBEquipmentOfCustomerDTO> tbEquipmentOfCustomerDTOS,
                                                                                       Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbEquipmentOfCustomerDTOS.size() ? tbEquipmentOfCustomerDTOS.size() : (start + pageable.getPageSize()));
        if (tbEquipmentOfCustomerDTOS.size() > start) {
            return new PageImpl<>(tbEquipmentOfCustomerDTOS.subList(start, end), pageable,
                tbEquipmentOfCustomerDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbEquipmentOfCustomerDTOS.size());

    }

    /**
     * Pages crops; the Pageable is passed through unchanged, so the page reports the same page
     * number and size that were requested.
     */
    public Page<TBCropDTO> changeTBCropDTOToPageFromList(List<TBCropDTO> tbCropDTOS,
                                                                        Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbCropDTOS.size() ? tbCropDTOS.size() : (start + pageable.getPageSize()));
        if (tbCropDTOS.size() > start) {
            return new PageImpl<>(tbCropDTOS.subList(start, end), pageable,
                tbCropDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbCropDTOS.size());

    }

    /**
     * Pages codes. Each DTO type has its own copy of this body because the methods are typed per
     * DTO rather than generic.
     */
    public Page<TBCodeDTO> changeTBCodeDTOToPageFromList(List<TBCodeDTO> tbCodeDTOS,
                                                                        Pageable pageable) {
        int start = Math.toIntExact(pageable.getOffset());
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbCodeDTOS.size() ? tbCodeDTOS.size() : (start + pageable.getPageSize()));
        if (tbCodeDTOS.size() > start) {
            return new PageImpl<>(tbCodeDTOS.subList(start, end), pageable,
                tbCodeDTOS.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbCodeDTOS.size());

    }
}
