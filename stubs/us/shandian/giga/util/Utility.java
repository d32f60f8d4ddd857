// Replacement of the us.shandian.giga download library (written from its callers in this repo): file kind by extension.
package us.shandian.giga.util;

import java.util.Arrays;
import java.util.List;

public class Utility {
	public enum FileType { VIDEO, AUDIO, IMAGE, UNKNOWN }

	private static final List<String> VIDEO = Arrays.asList("mp4", "webm", "3gp", "mkv", "avi", "mov", "flv");
	private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "ogg", "opus", "wav", "flac");
	private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");

	public static FileType getFileType(String file) {
		String ext = file.substring(file.lastIndexOf('.') + 1).toLowerCase();
		return VIDEO.contains(ext) ? FileType.VIDEO : AUDIO.contains(ext) ? FileType.AUDIO
				: IMAGE.contains(ext) ? FileType.IMAGE : FileType.UNKNOWN;
	}
}
