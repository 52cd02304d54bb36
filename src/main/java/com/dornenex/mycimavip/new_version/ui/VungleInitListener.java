package com.dornenex.mycimavip.new_version.ui;

import mb.i_2;

import ob.a_2;

/**
 * All callbacks are empty, so both Vungle init success and failure are ignored.
 */
public final class VungleInitListener
        implements i_2 {
    public  VungleInitListener(){

}

    @Override
    public final void a(a_2 error) {

    }


    @Override
    public final void b() {

    }

    @Override
    public final void c(String msg) {

    }

}
