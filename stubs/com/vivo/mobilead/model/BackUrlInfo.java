package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK's back link; the stand-in ads open no page, so it goes unused. */
public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
