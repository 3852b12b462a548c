package com.brasavik.android.dordeza.model;

/**
 * The application's model, held by DordeZaService.
 */
public class DordeZaModel {

}
