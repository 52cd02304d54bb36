package com.dornenex.scraping.dataBase;

import h1.u_2;

/**
 * Abstract base; the schema and open logic are in DataBaseDataHome_Impl.
 */
public abstract class DataBaseDataHome extends u_2 {
}
