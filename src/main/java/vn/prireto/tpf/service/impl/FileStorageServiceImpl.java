/*
 * Stores uploaded files on local disk under one root directory, grouped into one subdirectory per
 * itemTimeLineId, and later serves or deletes them by that subdirectory and a file name. The root
 * is fixed once in the constructor, made absolute and normalized. Every path built later is
 * normalized and must start with the root. Stored files get a random UUID name that keeps the
 * original extension. storeFiles returns the resulting relative paths joined by ';'.
 */
package vn.prireto.tpf.service.impl;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

import vn.prireto.tpf.service.FileStorageService;

@Service
public class FileStorageServiceImpl implements FileStorageService {

    private final Logger log = LoggerFactory.getLogger(FileStorageService.class);
    private final Path fileStorageLocation;

    @Autowired
    public FileStorageServiceImpl(@Value("#{'${app.upload-images}'?:systemProperties['java.io.tmpdir']}")  String uploadPath) {
        // Normalizing the root here matters because every later startsWith check compares against
        // this exact value.
        this.fileStorageLocation = Paths.get(uploadPath).toAbsolutePath().normalize();
        try {
            // Creates missing parent directories and does nothing if the directory exists; a
            // failure is only logged, so the bean still starts and later writes fail with an
            // IOException.
            Files.createDirectories(this.fileStorageLocation);
        } catch (IOException e) {
            log.error("Could not create the directory where the uploaded files will be stored.", e);
        }
    }

    @Override
    public Resource loadFileAsResource(String itemTimeLineId, String fileName) {
        try {
            // Normalizing collapses '..' before the check. For example, root /data with id "a" and
            // name "../../x" becomes /x and is refused. Path.startsWith compares whole name
            // elements, so /data2 does not count as inside /data.
            Path filePath = this.fileStorageLocation.resolve(itemTimeLineId).resolve(fileName).normalize();
            // Refuse paths that escape the storage directory
            if (!filePath.startsWith(this.fileStorageLocation)) {
                throw new RuntimeException("File not found " + fileName);
            }
            Resource resource = new UrlResource(filePath.toUri());
            // A missing file and a malformed URL both surface as the same RuntimeException
            // message.
            if (resource.exists()) {
                return resource;
            } else {
                throw new RuntimeException("File not found " + fileName);
            }
        } catch (MalformedURLException ex) {
            throw new RuntimeException("File not found " + fileName, ex);
        }
    }

    @Override
    public String storeFiles(String itemTimeLineId, MultipartFile[] files) {
        // Files are stored in array order. If one throws, the exception propagates and the files
        // already written stay on disk. An empty array returns an empty string.
        return Arrays.asList(files).stream()
            .map(file -> storeFile(itemTimeLineId, file))
            .collect(Collectors.joining(";"));
    }

    @Override
    public Boolean removeFiles(String itemTimeLineId, String[] files) {
        // Every file is attempted even after a failure, and the result is true only if all
        // removals succeed; an empty array returns true.
        boolean blnRtn = true;
        for (String file : files) {
            if (!removeFile(itemTimeLineId, file)) {
                blnRtn = false;
            }
        }

        return blnRtn;
    }

    private String storeFile(String itemTimeLineId, MultipartFile file) {
        // Normalize file name
        String fileName = StringUtils.cleanPath(file.getOriginalFilename());
		// The extension is read before the name is replaced. "a.tar.gz" keeps only "gz", and a
		// name without a dot gives an empty extension, so the stored name ends in a bare '.'.
		String fileExt = FilenameUtils.getExtension(fileName);

        try {
            // Check if the file's name contains invalid characters
            if (fileName.contains("..")) {
                throw new RuntimeException("Sorry! Filename contains invalid path sequence " + fileName);
            }

            // The random name means two uploads with the same original name land in different
            // files.
            String fileId = String.valueOf(UUID.randomUUID());
			fileName = fileId + '.' + fileExt;

            // Resolve the Dir of the file to upload
            Path targetDir = this.fileStorageLocation.resolve(itemTimeLineId).normalize();
            // Refuse paths that escape the storage directory
            if (!targetDir.startsWith(this.fileStorageLocation)) {
                throw new RuntimeException("Sorry! Directory contains invalid path sequence " + itemTimeLineId);
            }
            if (Files.notExists(targetDir))
                Files.createDirectories(targetDir);

            // Copy file to the target location (Replacing existing file with the same name)
            Path targetLocation = targetDir.resolve(fileName).normalize();
            // A second check on the final file path, after the directory check above, against the
            // already-verified target directory.
            if (!targetLocation.startsWith(targetDir)) {
                throw new RuntimeException("Sorry! Filename contains invalid path sequence " + fileName);
            }
            Files.copy(file.getInputStream(), targetLocation, StandardCopyOption.REPLACE_EXISTING);

            // Always uses '/' as the separator, whatever the platform separator is.
            return itemTimeLineId + "/" + fileName;
        } catch (IOException e) {
            // If the failure happens after the rename, the message shows the generated name rather
            // than the uploaded one.
            throw new RuntimeException("Could not store file " + fileName + ". Please try again!", e);
        }
    }

	@Override
	public Boolean removeFile(String itemTimeLineId, String fileName) {
		// Resolve the location of the file to remove
		Path targetLocation = this.fileStorageLocation.resolve(itemTimeLineId).resolve(fileName).normalize();
		// Refuse paths that escape the storage directory
		if (!targetLocation.startsWith(this.fileStorageLocation)) {
			// An escaping path returns false here instead of throwing, unlike loadFileAsResource.
			return false;
		}

		File file = new File(targetLocation.toString());
		if (file.exists()) {
			if (file.delete()) {
				log.info("File deleted successfully: " + fileName);
				return true;
			} else {
				log.debug("Fail to delete file: " + fileName);
				return false;
			}
		} else {
			// A file that does not exist also counts as a failed removal and makes removeFiles
			// return false.
			return false;
		}
    }
}
