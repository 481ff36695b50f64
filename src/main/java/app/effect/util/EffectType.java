package app.effect.util;

/** The glitch effects, in Effect01..Effect45 order; toString gives the name shown. */
public enum EffectType {
    Glitch1, Glitch2, Glitch3, Glitch4, Glitch5, Glitch6,
    Glitch7, Glitch8, Glitch9, Glitch10, Glitch11, Glitch12,
    Glitch13, Glitch14, Glitch15, Glitch16, Glitch17, Glitch18,
    Glitch19, Vhs1, Vhs2, Vhs3, Vhs4, Vhs5,
    Vhs6, Vhs7, Vhs8, Vhs9, Vhs10, Vhs11,
    Vhs12, Vhs13, Vhs14, Vhs15, Vhs16, Vhs17,
    Vhs18, Vhs19, Retro1, Retro2, Retro3, Retro4,
    Retro5, Retro6, Mirror
}
