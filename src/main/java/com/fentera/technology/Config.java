package com.fentera.technology;

/** Join: this package reaches com.fentera.Config by this name; the static members are inherited. */
public class Config extends com.fentera.Config {
}
