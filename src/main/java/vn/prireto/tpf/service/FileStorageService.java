/*
 * Contract for storing, removing and loading uploaded files, each call scoped by a client id; the
 * remove calls report their outcome as a Boolean.
 */
package vn.prireto.tpf.service;

import org.springframework.core.io.Resource;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public interface FileStorageService {
    String storeFiles(String clientId, MultipartFile[] files);
    Boolean removeFiles(String clientId, String[] fileNames);
    Boolean removeFile(String clientId, String fileName);
    Resource loadFileAsResource( String clientId, String fileName);
}
