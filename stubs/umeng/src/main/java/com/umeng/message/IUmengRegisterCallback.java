package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK, which can't be had here: told the device token once
 * registration is done.
 */
public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
