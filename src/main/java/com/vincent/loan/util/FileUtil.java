/*
 * Deletes files, creates or empties directories, and writes a Bitmap as JPEG with its quality
 * lowered step by step to fit a size limit. saveBitmap encodes the whole image in memory first,
 * then writes it to the target file in one go.
 */
package com.vincent.loan.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description : 文件工具类
 */

public class FileUtil {

    private FileUtil() { }

    /**
     * 删除文件，null或不存在时什么都不做
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 创建目录（含上级目录）
     */
    public static boolean createDirectory(String path) {
        File dir = new File(path);
        // Also returns true when the path exists as a plain file rather than a directory.
        return dir.exists() || dir.mkdirs();
    }

    /**
     * 清空目录下的文件和子目录，目录本身保留
     */
    public static void clearDirectory(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when dir isn't a directory or can't be read, and nothing is done
        // then.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied first because File.delete fails on a non-empty directory;
            // delete results are not checked.
            if (file.isDirectory()) {
                clearDirectory(file);
            }
            file.delete();
        }
    }

    /**
     * 以JPEG保存到directory/fileName。质量从100开始，大于maxSizeMb兆时每次降10，最多降maxTimes次。
     * 保存失败返回null
     */
    public static File saveBitmap(Context context, String directory, String fileName, Bitmap bitmap, int maxTimes, double maxSizeMb) {
        // The result is ignored; if the directory can't be made, opening the output stream fails
        // and null is returned.
        createDirectory(directory);
        int quality = 100;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Example: maxTimes 3 with a 1 MB limit tries qualities 100, 90, 80 and 70 at most, and
        // the last pass is saved even if it is still over the limit.
        for (int i = 0; i < maxTimes && bos.size() > maxSizeMb * 1024 * 1024; i++) {
            quality -= 10;
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        File file = new File(directory, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bos.writeTo(fos);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success too; a close failure is only logged, and the file is still returned.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
