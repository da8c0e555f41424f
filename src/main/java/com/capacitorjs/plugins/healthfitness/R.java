package com.capacitorjs.plugins.healthfitness;

public final class R {
    private R() {}
}
