package com.syvetor.basis.componentprovider.account;

/** Clears the signed-out user's local data (caches, stored state); the app registers it. */
public interface IDataClearService {

    void clearAll();
}
