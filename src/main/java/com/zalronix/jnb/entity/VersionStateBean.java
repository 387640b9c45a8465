package com.zalronix.jnb.entity;

import java.io.Serializable;

public class VersionStateBean implements Serializable {
}
