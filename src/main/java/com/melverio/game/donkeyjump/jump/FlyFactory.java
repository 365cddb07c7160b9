/*
 * Builds one instance of each of the eight flight types once and hands out the shared instance for
 * a prop type. Because instances are reused, getFlyByPropType calls init on the one it returns, so
 * fetching a type again clears the state of its previous use.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.donkeyjump.Donkey;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.donkeyjump.Prop;

public class FlyFactory {
    private Fly[] _flyList = null;

    public FlyFactory(Game game, GLTextures textures, Donkey man) {
        load(game, textures, man);
    }

    private void load(Game game, GLTextures textures, Donkey man) {
        if (_flyList == null) {
            //order matches the indices used in getFlyByPropType
            _flyList = new Fly[] {
                    new FlyUfo(game,textures,man),
                    new FlyHat(game,textures,man),
                    new FlyBall(game,textures,man),
                    new FlySuper(game,textures,man),
                    new FlyPlane(game,textures,man),
                    new FlySpring(game,textures,man),
                    new FlyLargen(game,textures,man),
                    new FlyDiminish(game,textures,man) };
        }

    }

    public Fly getFlyByPropType(Prop.PropType type) {
        // Types with no case, such as any value outside these eight, yield null without init; a
        // null type makes the enum switch throw NullPointerException.
        Fly fly = null;
        if(_flyList != null){
        switch(type){
            case PropUfo:
                fly = _flyList[0]; break;
            case PropHat:
                fly = _flyList[1]; break;
            case PropBall:
                fly = _flyList[2]; break;
            case PropSuper:
                fly = _flyList[3]; break;
            case PropPlane:
                fly = _flyList[4]; break;
            case PropSpring:
                fly = _flyList[5]; break;
            case PropLargen:
                fly = _flyList[6]; break;
            case PropDiminish:
                fly = _flyList[7]; break;
            default:
                break;
            }
        }

        if(fly != null){
            fly.init();
        }

        return fly;
    }
}
