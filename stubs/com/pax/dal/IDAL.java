// Stand-in for the PAX DAL SDK (a device): the DAL handed out by NeptuneLiteUser; only its printer is used.
package com.pax.dal;

public interface IDAL {
    IPrinter getPrinter();
}
