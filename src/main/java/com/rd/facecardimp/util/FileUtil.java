/*
 * Writes images to disk. saveVideoFrame pulls one frame from a video and hands it to saveBitmap.
 * saveBitmap JPEG-encodes the frame in memory and passes the bytes to saveBytes, the only method
 * that touches the file system. saveBytes creates missing directories and replaces any existing
 * file, and it reports failure by returning an empty string instead of throwing. The shared root
 * path lives in a static AtomicReference, so every caller reads and sets the same holder.
 */
package com.rd.facecardimp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public class FileUtil {

    //扫描文件的根目录，由ScanManager.init设置
    public static final AtomicReference<String> rootPath = new AtomicReference<>();

    /**
     * 将Bitmap保存为jpg文件
     *
     * @param filePath 保存文件路径
     * @param fileName 保存文件名称
     * @param image    图片对象
     * @return 生成文件的路径
     */
    public static String saveBitmap(Context context, String filePath, String fileName, Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail. A null image throws NullPointerException here, before
        // any file is touched.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return saveBytes(context, filePath, fileName, baos.toByteArray());
    }

    /**
     * 将byte保存为文件
     *
     * @param filePath 保存文件路径
     * @param fileName 保存文件名称
     * @param file     文件内容
     * @return 生成文件的路径，失败时为空字符串
     */
    public static String saveBytes(Context context, String filePath, String fileName, byte[] file) {
        String filename = null;
        FileOutputStream bosImage = null;
        try {
            File fileTheme = new File(filePath);
            if (!fileTheme.exists())
                fileTheme.mkdirs();
            File fileImage = new File(filePath, fileName);
            if (fileImage.exists())
                fileImage.delete();
            // The path is recorded before writing, but both a failed write and a failed close
            // overwrite it with an empty string. So a path is returned only when the bytes were
            // written and the stream closed.
            filename = fileImage.getPath();
            bosImage = new FileOutputStream(fileImage);
            // A null byte array throws here and is caught, which gives an empty result.
            bosImage.write(file);
        } catch (Exception e) {
            filename = "";
            e.printStackTrace();
        } finally {
            try {
                if (bosImage != null) {
                    bosImage.close();
                }
            } catch (IOException e) {
                // A failed close also makes the result empty, even when the write itself
                // succeeded.
                filename = "";
            }
        }
        return filename;
    }

    /**
     * 取视频的一帧保存为jpg文件
     *
     * @param videoPath 视频路径
     * @param imagePath 图片保存路径
     */
    public static void saveVideoFrame(String videoPath, String imagePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // With no argument the retriever picks the frame itself. It may return null, and then
            // nothing is written.
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                // The path is split into directory and name because saveBitmap takes them
                // separately. A bare file name has a null parent, so saveBytes fails inside its
                // try and returns empty, and that result is ignored here.
                File file = new File(imagePath);
                // Context is passed as null; saveBytes does not read it.
                saveBitmap(null, file.getParent(), file.getName(), frame);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs even when setDataSource fails, so the retriever is always released; a
                // failure here is only logged.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
