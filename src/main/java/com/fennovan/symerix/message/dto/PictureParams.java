/*
 * Holds a picture's path, width and height, all as Strings. Callers that need numbers must parse
 * them and handle null or non-numeric text: Integer.parseInt throws NumberFormatException on
 * "abc".
 */
package com.fennovan.symerix.message.dto;

/**
 * 选中图片的路径与宽高
 */
public class PictureParams {
    private String filePath;
    private String fileWidth;
    private String fileHeight;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileWidth() {
        return fileWidth;
    }

    public void setFileWidth(String fileWidth) {
        this.fileWidth = fileWidth;
    }

    public String getFileHeight() {
        return fileHeight;
    }

    public void setFileHeight(String fileHeight) {
        this.fileHeight = fileHeight;
    }
}
