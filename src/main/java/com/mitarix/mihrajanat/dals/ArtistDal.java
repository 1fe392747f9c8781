package com.mitarix.mihrajanat.dals;

/**
 * Data access for artists; nothing reads or writes them yet.
 */
public class ArtistDal {
}
