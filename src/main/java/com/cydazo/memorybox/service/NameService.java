package com.cydazo.memorybox.service;

/**
 * Generates unique (enough) names for all kinds of uses.
 */
public interface NameService extends Service
{

    /**
     * Generates a unique-enough name.
     * 
     * @return Name.
     */
    String generate();

    /**
     * Generates a unique-enough name with a prefix.
     * 
     * @param hPrefix
     *            Name prefix.
     * @return Name with prefix.
     */
    String generate(String hPrefix);

}// end of interface
