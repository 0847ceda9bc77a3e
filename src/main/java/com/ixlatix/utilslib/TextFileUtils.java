/*
 * Checks whether a path exists, reads a text file as one string, and writes a string to a file,
 * using the platform default charset through FileReader and FileWriter. Errors are printed and
 * reported as a null or false return rather than thrown.
 */
package com.ixlatix.utilslib;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 描述：文件操作工具<br>
 **/
public class TextFileUtils {

    /**
     * 指定文件是否存在。
     *
     * @param filePath 完整文件路径
     */
    public static boolean fileExists(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 按行读取文件内容，拼接后（不含换行符）返回
     */
    public static String readFile(String filePath) {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            String line = null;
            // readLine strips line terminators, so a file holding "a\nb" yields "ab"; an empty
            // existing file yields "".
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            // The finally block still runs after this return, so the reader is closed.
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException while opening or reading.
        return null;
    }

    /**
     * 描述：将内容写到指定文件。<br>
     * 注意，此方法是同步操作，可能耗时，要避免在主线程执行<br>
     */
    public static boolean writeFile(String filePath, String data) {
        // A null argument returns false without touching the file, while an empty string still
        // truncates it.
        if (filePath == null || data == null) {
            return false;
        }
        boolean success = false;
        File file = new File(filePath);
        BufferedWriter bufferedWriter = null;
        try {
            // FileWriter without an append flag creates the file or truncates existing content.
            bufferedWriter = new BufferedWriter(new FileWriter(file), 1024);
            bufferedWriter.write(data);
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

}
